// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.api.meta.model.util;

import org.mule.runtime.api.meta.model.ExtensionModel;
import org.mule.runtime.api.meta.model.config.ConfigurationModel;

/**
 * Walks an extension model, calling the hook once for each of its configurations.
 */
public abstract class IdempotentExtensionWalker {

  /**
   * Unlike the real walker, this visits configuration models only.
   */
  public void walk(ExtensionModel extensionModel) {
    extensionModel.getConfigurationModels().forEach(this::onConfiguration);
  }

  protected void onConfiguration(ConfigurationModel model) {}
}

package org.mule.extensions.revapi.model;

import org.mule.runtime.api.meta.model.parameter.ParameterizedModel;

/**
 * {@link ExtensionElement} that represents a {@link ParameterizedModel}
 */
public interface ParameterizedModelElement extends ExtensionElement {

  /**
   * Gives the model whose parameters are compared for this element.
   */
  ParameterizedModel getParameterizedModel();

}

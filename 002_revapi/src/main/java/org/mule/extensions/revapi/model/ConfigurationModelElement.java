/*
 * Element for a configuration model, named after it and ordered by that name. The same model is
 * exposed both as its ParameterizedModel and as its HasStereotypeModel.
 */
package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.runtime.api.meta.model.config.ConfigurationModel;
import org.mule.runtime.api.meta.model.parameter.ParameterizedModel;
import org.mule.runtime.api.meta.model.stereotype.HasStereotypeModel;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link ExtensionElement} for {@link ConfigurationModel}
 */
public class ConfigurationModelElement extends NamedObjectElementBase<ConfigurationModel>
    implements ParameterizedModelElement, HasStereotypeModelElement {

  public ConfigurationModelElement(API api, @Nullable Archive archive, ConfigurationModel configurationModel) {
    super(api, archive, configurationModel);
  }

  @Override
  protected String getHumanReadableElementType() {
    // Prefixes the display text, so a configuration named "config" reads "configuration config".
    return "configuration";
  }

  @Override
  public ParameterizedModel getParameterizedModel() {
    return getModel();
  }

  @Override
  public HasStereotypeModel getStereotypeModel() {
    return getModel();
  }
}

/*
 * Element for a connection provider model, named after it and ordered among its own class by that
 * name. The same model is also returned as its ParameterizedModel and as its HasStereotypeModel.
 */
package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.runtime.api.meta.model.connection.ConnectionProviderModel;
import org.mule.runtime.api.meta.model.parameter.ParameterizedModel;
import org.mule.runtime.api.meta.model.stereotype.HasStereotypeModel;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link ExtensionElement} for {@link ConnectionProviderModel}
 */
public class ConnectionProviderModelElement extends NamedObjectElementBase<ConnectionProviderModel>
    implements ParameterizedModelElement, HasStereotypeModelElement {

  public ConnectionProviderModelElement(API api, @Nullable Archive archive,
                                        ConnectionProviderModel connectionProviderModel) {
    super(api, archive, connectionProviderModel);
  }

  @Override
  protected String getHumanReadableElementType() {
    // Display prefix; a provider named "basic" reads "connectionProvider basic" in
    // getFullHumanReadableString.
    return "connectionProvider";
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

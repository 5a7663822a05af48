/*
 * Element for the extension model itself. It is ordered by the extension's name and displayed as
 * "extension" followed by that name, for example "extension http".
 */
package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.runtime.api.meta.model.ExtensionModel;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link org.revapi.Element} based on {@link ExtensionModel}
 */
public class ExtensionModelElement extends NamedObjectElementBase<ExtensionModel> {

  public ExtensionModelElement(API api, @Nullable Archive archive, ExtensionModel model) {
    super(api, archive, model);
  }

  @Override
  protected String getHumanReadableElementType() {
    return "extension";
  }

}

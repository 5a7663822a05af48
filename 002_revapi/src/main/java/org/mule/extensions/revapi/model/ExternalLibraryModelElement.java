/*
 * Element for an external library an extension declares. It is ordered by the library name and
 * displayed as "externalLibrary" followed by the name, for example "externalLibrary driver".
 */
package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.runtime.api.meta.model.ExternalLibraryModel;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link org.revapi.Element} based on {@link ExternalLibraryModel}
 */
public class ExternalLibraryModelElement extends NamedObjectElementBase<ExternalLibraryModel> {

  public ExternalLibraryModelElement(API api, @Nullable Archive archive, ExternalLibraryModel model) {
    super(api, archive, model);
  }

  @Override
  protected String getHumanReadableElementType() {
    return "externalLibrary";
  }
}

/*
 * Element for an object type an extension imports. It is ordered and displayed by the type id, or
 * by the type name when there is no id, as "importedType" plus that id.
 */
package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.metadata.api.model.ObjectType;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link org.revapi.Element} for a type imported by an extension
 */
public class ImportedTypeElement extends AbstractObjectTypeElement {

  public ImportedTypeElement(API api, @Nullable Archive archive, ObjectType metadataType) {
    super(api, archive, metadataType);
  }

  @Override
  protected String getElementType() {
    return "importedType";
  }

}

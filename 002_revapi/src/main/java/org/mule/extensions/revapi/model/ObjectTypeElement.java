/*
 * Element for an object type an extension declares. It is ordered by type id, or by type name when
 * there is no id, and displayed as "type" plus that id.
 */
package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.metadata.api.model.ObjectType;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link org.revapi.Element} for a type declared by an extension
 */
public class ObjectTypeElement extends AbstractObjectTypeElement {

  public ObjectTypeElement(API api, @Nullable Archive archive, ObjectType metadataType) {
    super(api, archive, metadataType);
  }

  @Override
  protected String getElementType() {
    return "type";
  }

}

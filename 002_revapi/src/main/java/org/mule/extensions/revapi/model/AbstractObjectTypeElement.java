package org.mule.extensions.revapi.model;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.mule.extensions.revapi.model.utils.MetadataTypeUtils;
import org.mule.metadata.api.model.ObjectType;
import org.revapi.API;
import org.revapi.Archive;

/**
 * Common ancestor of {@link ObjectType} based elements, identified by their type id
 */
abstract class AbstractObjectTypeElement extends AbstractExtensionElement {

  private String typeId;
  private ObjectType objectType;

  public AbstractObjectTypeElement(API api, @Nullable Archive archive, ObjectType objectType) {
    super(api, archive);
    this.typeId = MetadataTypeUtils.typeIdOrTypeName(objectType);
    this.objectType = objectType;
  }

  public ObjectType getModel() {
    return objectType;
  }

  @Override
  public int compareTo(ExtensionElement o) {
    // A different element class is ordered by class name, so typeId is only compared between
    // instances of the same class family.
    if (!this.getClass().isAssignableFrom(o.getClass())) {
      return this.getClass().getName().compareTo(o.getClass().getName());
    }

    // Object types are identified only by their type id, or by the type name when there is no id,
    // regardless of parent.
    return typeId.compareTo(((AbstractObjectTypeElement) o).typeId);
  }

  @Nonnull
  @Override
  public String getFullHumanReadableString() {
    // Gives, for example, "type Foo" or "importedType Foo", using the subclass label.
    return getElementType() + " " + typeId;
  }

  @Override
  public String toString() {
    return this.getClass().getSimpleName() + "{" +
        "typeId='" + typeId + '\'' +
        '}';
  }

  /**
   * Label placed before the type id in the human readable string.
   */
  protected abstract String getElementType();

}

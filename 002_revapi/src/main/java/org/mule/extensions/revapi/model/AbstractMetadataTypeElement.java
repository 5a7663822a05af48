/*
 * Wraps a MetadataType under a fixed role label, which subclasses pass in, such as "input".
 * Ordering and display text combine that role with the parent element. The type id computed at
 * construction is used only by toString.
 */
package org.mule.extensions.revapi.model;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.mule.extensions.revapi.model.utils.MetadataTypeUtils;
import org.mule.metadata.api.model.MetadataType;
import org.revapi.API;
import org.revapi.Archive;

/**
 * Common ancestor of {@link MetadataType} based model elements
 */
public abstract class AbstractMetadataTypeElement extends AbstractExtensionElement {

  private MetadataType metadataType;
  private String role;
  private String typeId;

  protected AbstractMetadataTypeElement(API api, @Nullable Archive archive, MetadataType metadataType, String role) {
    super(api, archive);
    this.metadataType = metadataType;
    this.role = role;
    // Computed once here, so toString does not need to resolve the id from the type again.
    this.typeId = MetadataTypeUtils.typeIdOrTypeName(metadataType);
  }

  @Override
  public int compareTo(ExtensionElement o) {

    // Elements of an unrelated class are ordered by class name.
    if (!this.getClass().isAssignableFrom(o.getClass())) {
      return this.getClass().getName().compareTo(o.getClass().getName());
    }

    if (getParent() != null && getParent().compareTo(o.getParent()) != 0) {
      // When both parents exist and differ, this returns -1 whichever element is passed in. The
      // roles are compared only for siblings, or when this element has no parent.
      return -1;
    }

    return role.compareTo(((AbstractMetadataTypeElement) o).role);
  }

  @Nonnull
  @Override
  public String getFullHumanReadableString() {
    // For example, an "input" element under the parent "operation doRead" reads "input
    // metadataType @ operation doRead".
    return role + " metadataType" + (getParent() != null ? " @ " + getParent().getFullHumanReadableString() : "");
  }

  @Override
  public String toString() {
    return this.getClass().getSimpleName() + "{" +
        "typeId='" + typeId + '\'' +
        '}';
  }

  public MetadataType getType() {
    return metadataType;
  }

}

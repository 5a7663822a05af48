package org.mule.extensions.revapi.model.utils;

import org.mule.metadata.api.model.MetadataType;

/**
 * Names by which metadata types are told apart.
 */
public final class MetadataTypeUtils {

  private MetadataTypeUtils() {}

  /**
   * The type id when the type has one, else the name of its kind, such as "String".
   */
  public static String typeIdOrTypeName(MetadataType metadataType) {
    // Two types of the same kind without type ids get the same name, so a difference only in their
    // fields does not show in this name.
    return org.mule.metadata.api.utils.MetadataTypeUtils.getTypeId(metadataType).orElse(metadataType.getKind());
  }

  /**
   * Like {@link #typeIdOrTypeName}, but an array's name carries its item's, as in "Array&lt;String&gt;",
   * so a change of item type is a change of name.
   */
  public static String getUniqueTypeName(MetadataType metadataType) {
    // Recursion stops at the first type without an item type. For example, an array of arrays of
    // String gives "Array<Array<String>>".
    if (metadataType.getItemType() != null) {
      return metadataType.getKind() + "<" + getUniqueTypeName(metadataType.getItemType()) + ">";
    }
    return typeIdOrTypeName(metadataType);
  }
}

// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.metadata.api.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.mule.metadata.api.annotation.TypeIdAnnotation;
import org.mule.metadata.java.api.annotation.ClassInformationAnnotation;

/**
 * A type of data: its kind (String, Number, Boolean, Object, Array...), its type id and class name
 * when it has them, an object's fields and an array's item type. Equal when all of these are equal.
 */
public class MetadataType {

  private String kind;
  private String typeId;
  private String classname;
  private Map<String, MetadataType> fields = new LinkedHashMap<>();
  private MetadataType itemType;

  public String getKind() {
    return kind;
  }

  /**
   * The type of an array's items, null for any other kind.
   */
  public MetadataType getItemType() {
    return itemType;
  }

  public <T> Optional<T> getAnnotation(Class<T> annotationType) {
    if (annotationType == TypeIdAnnotation.class) {
      return Optional.ofNullable(typeId).map(TypeIdAnnotation::new).map(annotationType::cast);
    }
    if (annotationType == ClassInformationAnnotation.class) {
      return Optional.ofNullable(classname).map(ClassInformationAnnotation::new).map(annotationType::cast);
    }
    return Optional.empty();
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof MetadataType)) {
      return false;
    }
    MetadataType other = (MetadataType) o;
    return Objects.equals(kind, other.kind) && Objects.equals(typeId, other.typeId)
        && Objects.equals(classname, other.classname) && Objects.equals(fields, other.fields)
        && Objects.equals(itemType, other.itemType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(kind, typeId, classname, fields, itemType);
  }
}

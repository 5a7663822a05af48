/*
 * Element that pairs a base MetadataType with the set of object types known as its subtypes. Its
 * name lists the base id and the subtype ids, and that name drives ordering and display.
 */
package org.mule.extensions.revapi.model;

import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import org.apache.commons.lang3.ObjectUtils;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectType;
import org.mule.metadata.api.utils.MetadataTypeUtils;
import org.mule.runtime.api.meta.NamedObject;
import org.revapi.API;
import org.revapi.Archive;

/**
 * Element which relates a base/parent {@link MetadataType} with its known subtypes.
 */
public class SubTypeElement extends NamedObjectElementBase<NamedObject> {

  private MetadataType baseType;
  private Set<ObjectType> subTypes;

  public SubTypeElement(API api, @Nullable Archive archive, MetadataType baseType, Set<ObjectType> subTypes) {
    // For example, base "Animal" with subtypes "Dog" and "Cat" gives "Animal <- Dog,Cat", in the
    // set's iteration order. An empty set gives "Animal <- ". The string is rebuilt on each
    // getName call.
    super(api, archive, () -> typeId(baseType) + " <- " + subTypes.stream().map(subType -> typeId(subType))
        .collect(Collectors.joining(",")));
    this.baseType = baseType;
    this.subTypes = subTypes;
  }

  private static String typeId(MetadataType metadataType) {
    // A type without an id falls back to the class name plus identity hash. Such names then differ
    // between otherwise equal types.
    return MetadataTypeUtils.getTypeId(metadataType).orElse(ObjectUtils.identityToString(metadataType));
  }

  public MetadataType getBaseType() {
    return baseType;
  }

  public Set<ObjectType> getSubTypes() {
    return subTypes;
  }

  @Override
  protected String getHumanReadableElementType() {
    return "subType";
  }

}

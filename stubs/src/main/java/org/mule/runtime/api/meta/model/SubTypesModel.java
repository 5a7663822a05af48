// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.api.meta.model;

import java.util.LinkedHashSet;
import java.util.Set;

import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectType;

public class SubTypesModel {

  private MetadataType baseType;
  private Set<ObjectType> subTypes = new LinkedHashSet<>();

  public MetadataType getBaseType() {
    return baseType;
  }

  public Set<ObjectType> getSubTypes() {
    return subTypes;
  }
}

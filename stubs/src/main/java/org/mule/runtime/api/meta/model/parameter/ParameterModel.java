// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.api.meta.model.parameter;

import java.util.ArrayList;
import java.util.List;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.meta.NamedObject;
import org.mule.runtime.api.meta.model.stereotype.StereotypeModel;

public class ParameterModel implements NamedObject {

  private String name;
  private MetadataType type;
  private List<StereotypeModel> allowedStereotypes = new ArrayList<>();

  @Override
  public String getName() {
    return name;
  }

  public MetadataType getType() {
    return type;
  }

  public List<StereotypeModel> getAllowedStereotypes() {
    return allowedStereotypes;
  }
}

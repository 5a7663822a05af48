// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.api.meta.model.parameter;

import java.util.ArrayList;
import java.util.List;

import org.mule.runtime.api.meta.NamedObject;

public class ParameterGroupModel implements NamedObject {

  private String name;
  private List<ParameterModel> parameterModels = new ArrayList<>();

  @Override
  public String getName() {
    return name;
  }

  public List<ParameterModel> getParameterModels() {
    return parameterModels;
  }
}

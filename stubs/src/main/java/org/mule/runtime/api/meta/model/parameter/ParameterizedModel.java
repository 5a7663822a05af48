// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.api.meta.model.parameter;

import java.util.ArrayList;
import java.util.List;

import org.mule.runtime.api.meta.NamedObject;

/**
 * A named model that takes parameters, in groups.
 */
public abstract class ParameterizedModel implements NamedObject {

  private String name;
  private List<ParameterGroupModel> parameterGroupModels = new ArrayList<>();

  @Override
  public String getName() {
    return name;
  }

  public List<ParameterGroupModel> getParameterGroupModels() {
    return parameterGroupModels;
  }
}

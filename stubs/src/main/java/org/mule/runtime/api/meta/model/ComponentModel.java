// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.api.meta.model;

import java.util.ArrayList;
import java.util.List;

import org.mule.runtime.api.meta.model.parameter.ParameterizedModel;
import org.mule.runtime.api.meta.model.stereotype.HasStereotypeModel;
import org.mule.runtime.api.meta.model.stereotype.StereotypeModel;

/**
 * A component of an extension. Its nested components are read as the kind each one names.
 */
public abstract class ComponentModel extends ParameterizedModel implements HasStereotypeModel {

  private StereotypeModel stereotype;
  private List<ComponentModel> nestedComponents = new ArrayList<>();

  @Override
  public StereotypeModel getStereotype() {
    return stereotype;
  }

  public List<ComponentModel> getNestedComponents() {
    return nestedComponents;
  }
}

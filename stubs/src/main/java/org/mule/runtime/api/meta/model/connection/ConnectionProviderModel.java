// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.api.meta.model.connection;

import org.mule.runtime.api.meta.model.parameter.ParameterizedModel;
import org.mule.runtime.api.meta.model.stereotype.HasStereotypeModel;
import org.mule.runtime.api.meta.model.stereotype.StereotypeModel;

public class ConnectionProviderModel extends ParameterizedModel implements HasStereotypeModel {

  private StereotypeModel stereotype;

  @Override
  public StereotypeModel getStereotype() {
    return stereotype;
  }
}

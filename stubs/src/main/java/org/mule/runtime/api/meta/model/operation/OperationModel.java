// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.api.meta.model.operation;

import org.mule.runtime.api.meta.model.ComponentModel;
import org.mule.runtime.api.meta.model.HasOutputModel;
import org.mule.runtime.api.meta.model.OutputModel;

public class OperationModel extends ComponentModel implements HasOutputModel {

  private OutputModel output;
  private OutputModel outputAttributes;

  @Override
  public OutputModel getOutput() {
    return output;
  }

  @Override
  public OutputModel getOutputAttributes() {
    return outputAttributes;
  }
}

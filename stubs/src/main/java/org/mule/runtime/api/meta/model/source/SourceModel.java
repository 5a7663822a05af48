// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.api.meta.model.source;

import java.util.Optional;

import org.mule.runtime.api.meta.model.ComponentModel;
import org.mule.runtime.api.meta.model.HasOutputModel;
import org.mule.runtime.api.meta.model.OutputModel;

public class SourceModel extends ComponentModel implements HasOutputModel {

  private OutputModel output;
  private OutputModel outputAttributes;
  private SourceCallbackModel successCallback;
  private SourceCallbackModel errorCallback;
  private SourceCallbackModel terminateCallback;

  @Override
  public OutputModel getOutput() {
    return output;
  }

  @Override
  public OutputModel getOutputAttributes() {
    return outputAttributes;
  }

  public Optional<SourceCallbackModel> getSuccessCallback() {
    return Optional.ofNullable(successCallback);
  }

  public Optional<SourceCallbackModel> getErrorCallback() {
    return Optional.ofNullable(errorCallback);
  }

  public Optional<SourceCallbackModel> getTerminateCallback() {
    return Optional.ofNullable(terminateCallback);
  }
}

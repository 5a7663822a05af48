package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.runtime.api.meta.model.operation.OperationModel;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link org.revapi.Element} which represents an {@link OperationModel operation} that an extension exposes
 */
public class OperationModelElement extends ComponentModelElement<OperationModel> {

  public OperationModelElement(API api, @Nullable Archive archive, OperationModel operationModel) {
    super(api, archive, operationModel);
  }

  @Override
  protected String getHumanReadableElementType() {
    // Label used in messages such as "operation name".
    return "operation";
  }

}

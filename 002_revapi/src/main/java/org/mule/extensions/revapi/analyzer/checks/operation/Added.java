/*
 * Reports an operation that exists only in the new model. The visit step flags the pair, and doEnd
 * turns the flag into one operation-added difference carrying the operation name.
 */
package org.mule.extensions.revapi.analyzer.checks.operation;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import org.mule.extensions.revapi.analyzer.checks.Check;
import org.mule.extensions.revapi.analyzer.checks.CheckBase;
import org.mule.extensions.revapi.code.Code;
import org.mule.extensions.revapi.model.OperationModelElement;
import org.mule.runtime.api.meta.model.operation.OperationModel;
import org.revapi.Difference;

public class Added extends CheckBase {

  @Override
  public EnumSet<Check.Type> getInterest() {
    return EnumSet.of(Check.Type.OPERATION);
  }

  @Override
  protected void doVisitOperation(@Nullable OperationModelElement oldElement, @Nullable OperationModelElement newElement) {
    // Only a missing old element with a present new one counts as an addition. Pairs with both
    // sides present, or only the old side, leave nothing active.
    if (oldElement == null && newElement != null) {
      pushActive(null, newElement);
    }
  }

  @Override
  protected List<Difference> doEnd() {
    // A null result means this operation was not flagged, so no difference is produced for it.
    CheckBase.ActiveElements<OperationModelElement> active = popIfActive();
    if (active == null) {
      return null;
    }

    OperationModel newOperationModel = active.newElement.getModel();
    // The name comes from the new element's model, because the old side is null for an addition.
    return Collections.singletonList(createDifference(Code.OPERATION_ADDED, Code.attachmentsFor(null, active.newElement, "name", newOperationModel.getName())));
  }

}

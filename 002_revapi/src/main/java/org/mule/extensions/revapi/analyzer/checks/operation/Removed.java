/*
 * Reports an operation that exists in the old model but not the new one. The visit step flags the
 * pair, and doEnd emits one operation-removed difference carrying the old operation's name.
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
import org.revapi.Difference;

/**
 * Check that an operation was not removed
 */
public final class Removed extends CheckBase {

  @Override
  public EnumSet<Check.Type> getInterest() {
    return EnumSet.of(Check.Type.OPERATION);
  }

  @Override
  protected void doVisitOperation(OperationModelElement oldElement, OperationModelElement newElement) {
    // Only a present old element with a missing new one is treated as a removal. Every other
    // combination is ignored.
    if (oldElement != null && newElement == null) {
      pushActive(oldElement, null);
    }
  }

  @Override
  @Nullable
  protected List<Difference> doEnd() {
    // If nothing was flagged for the current element, the result is null and nothing is reported.
    CheckBase.ActiveElements<OperationModelElement> active = popIfActive();
    if (active == null) {
      return null;
    }
    // The name is read from the old element's model, since the new side of a removal is null.
    return Collections.singletonList(createDifference(Code.OPERATION_REMOVED, Code.attachmentsFor(active.oldElement, null, "name", active.oldElement.getModel().getName())));
  }
}

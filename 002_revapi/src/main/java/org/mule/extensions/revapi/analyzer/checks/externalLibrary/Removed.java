/*
 * Reports an external library that exists in the old model but not the new one. The visit step
 * flags the pair, and doEnd pops the flag and emits one removal difference carrying the old
 * library's name.
 */
package org.mule.extensions.revapi.analyzer.checks.externalLibrary;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import org.mule.extensions.revapi.analyzer.checks.Check;
import org.mule.extensions.revapi.analyzer.checks.CheckBase;
import org.mule.extensions.revapi.code.Code;
import org.mule.extensions.revapi.model.ExternalLibraryModelElement;
import org.revapi.Difference;

/**
 * Check that an external library was not removed
 */
public final class Removed extends CheckBase {

  @Override
  public EnumSet<Check.Type> getInterest() {
    return EnumSet.of(Check.Type.EXTERNAL_LIBRARY);
  }

  @Override
  protected void doVisitExternalLibrary(ExternalLibraryModelElement oldElement, ExternalLibraryModelElement newElement) {
    // Only a present old element with a missing new one counts as a removal. Any other combination
    // leaves nothing active.
    if (oldElement != null && newElement == null) {
      pushActive(oldElement, null);
    }
  }

  @Override
  @Nullable
  protected List<Difference> doEnd() {
    // If nothing was pushed for this element, the result is null and no difference is reported.
    CheckBase.ActiveElements<ExternalLibraryModelElement> active = popIfActive();
    if (active == null) {
      return null;
    }
    // The name must come from the old element, since the new side of a removal is null.
    return Collections.singletonList(createDifference(Code.EXTERNAL_LIBRARY_REMOVED, Code.attachmentsFor(active.oldElement, null, "name", active.oldElement.getModel().getName())));
  }

}

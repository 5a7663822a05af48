/*
 * Reports an external library that exists only in the new model. The visit step flags a pair that
 * has no old element, and doEnd turns that flag into a single difference. The difference code
 * depends on whether the library is optional.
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
import org.mule.runtime.api.meta.model.ExternalLibraryModel;
import org.revapi.Difference;

public class Added extends CheckBase {

  @Override
  public EnumSet<Check.Type> getInterest() {
    return EnumSet.of(Check.Type.EXTERNAL_LIBRARY);
  }

  @Override
  protected void doVisitExternalLibrary(@Nullable ExternalLibraryModelElement oldElement, @Nullable ExternalLibraryModelElement newElement) {
    // Only the added case is flagged: a missing old element with a present new one. Pairs with
    // both sides present, or with only the old side, leave nothing active for doEnd.
    if (oldElement == null && newElement != null) {
      pushActive(null, newElement);
    }
  }

  @Override
  protected List<Difference> doEnd() {
    // A null result means nothing was pushed for the current element, so no difference is produced
    // for it.
    CheckBase.ActiveElements<ExternalLibraryModelElement> active = popIfActive();
    if (active == null) {
      return null;
    }

    ExternalLibraryModel newExternalLibraryModel = active.newElement.getModel();
    // Non-optional libraries get their own required-added code, so they can be told apart from
    // optional additions. Both branches attach the library name under the key "name".
    if (!newExternalLibraryModel.isOptional()) {
      return Collections.singletonList(createDifference(Code.EXTERNAL_LIBRARY_REQUIRED_ADDED, Code.attachmentsFor(null, active.newElement, "name", newExternalLibraryModel.getName())));
    }

    return Collections.singletonList(createDifference(Code.EXTERNAL_LIBRARY_ADDED, Code.attachmentsFor(null, active.newElement, "name", newExternalLibraryModel.getName())));
  }

}

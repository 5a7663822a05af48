/*
 * Reports an object type that exists in the old model but not the new one. The visit step flags
 * the pair, and doEnd emits one removal difference carrying the old type's id.
 */
package org.mule.extensions.revapi.analyzer.checks.objectType;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import org.mule.extensions.revapi.analyzer.checks.Check;
import org.mule.extensions.revapi.analyzer.checks.CheckBase;
import org.mule.extensions.revapi.code.Code;
import org.mule.extensions.revapi.model.ObjectTypeElement;
import org.mule.metadata.api.utils.MetadataTypeUtils;
import org.revapi.Difference;

/**
 * Check that an object type was not removed
 */
public final class Removed extends CheckBase {

  @Override
  public EnumSet<Check.Type> getInterest() {
    return EnumSet.of(Check.Type.OBJECT_TYPE);
  }

  @Override
  protected void doVisitObjectType(ObjectTypeElement oldElement, ObjectTypeElement newElement) {
    // Only a present old element with a missing new one counts as a removal. Additions and pairs
    // with both sides present are ignored.
    if (oldElement != null && newElement == null) {
      pushActive(oldElement, null);
    }
  }

  @Override
  @Nullable
  protected List<Difference> doEnd() {
    // A null result means no removal was flagged for this element, so doEnd reports nothing.
    CheckBase.ActiveElements<ObjectTypeElement> active = popIfActive();
    if (active == null) {
      return null;
    }

    // The id is read from the old element, because the new side is null. If the old model has no
    // type id, null is attached rather than the difference being dropped.
    return Collections.singletonList(createDifference(Code.OBJECT_TYPE_REMOVED, Code.attachmentsFor(active.oldElement, null, "typeId", MetadataTypeUtils.getTypeId(active.oldElement.getModel()).orElse(null))));
  }

}

/*
 * Reports an object type that exists only in the new model. The visit step flags the pair, and
 * doEnd emits one object-type-added difference tagged with the new type's id.
 */
package org.mule.extensions.revapi.analyzer.checks.objectType;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.mule.extensions.revapi.analyzer.checks.Check;
import org.mule.extensions.revapi.analyzer.checks.CheckBase;
import org.mule.extensions.revapi.code.Code;
import org.mule.extensions.revapi.model.ObjectTypeElement;
import org.mule.metadata.api.utils.MetadataTypeUtils;
import org.revapi.Difference;

public class Added extends CheckBase {

  @Override
  public EnumSet<Check.Type> getInterest() {
    return EnumSet.of(Check.Type.OBJECT_TYPE);
  }

  @Override
  protected void doVisitObjectType(ObjectTypeElement oldElement, ObjectTypeElement newElement) {
    // Only a missing old element with a present new one counts as an addition. All other pairs are
    // ignored by this check.
    if (oldElement == null && newElement != null) {
      pushActive(null, newElement);
    }
  }

  @Override
  protected List<Difference> doEnd() {
    // When nothing was flagged for the current element, the result is null and no difference is
    // reported.
    CheckBase.ActiveElements<ObjectTypeElement> active = popIfActive();
    if (active == null) {
      return null;
    }

    ObjectTypeElement newElement = active.newElement;
    // getTypeId is optional, so a type without an id still yields the difference, with null stored
    // under "typeId".
    return Collections.singletonList(createDifference(Code.OBJECT_TYPE_ADDED, Code.attachmentsFor(null, newElement, "typeId", MetadataTypeUtils.getTypeId(newElement.getModel()).orElse(null))));
  }

}

/*
 * Reports an object type that exists on both sides but whose model differs. The visit step flags
 * the pair when the models are not equal, and doEnd emits one object-type-changed difference with
 * both elements attached.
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
import org.revapi.Difference;

public class TypeChanged extends CheckBase {

  @Override
  public EnumSet<Check.Type> getInterest() {
    return EnumSet.of(Check.Type.OBJECT_TYPE);
  }

  @Override
  protected void doVisitObjectType(@Nullable ObjectTypeElement oldElement, @Nullable ObjectTypeElement newElement) {
    // The guard filters out pairs where either side cannot be accessed, including additions and
    // removals. The dereferences below rely on this.
    if (!isBothAccessible(oldElement, newElement)) {
      return;
    }

    // Change detection is whatever the model's equals decides. Any inequality flags the pair, with
    // no finer detail kept about what changed.
    if (!oldElement.getModel().equals(newElement.getModel())) {
      pushActive(oldElement, newElement);
    }
  }

  @Override
  protected List<Difference> doEnd() {
    CheckBase.ActiveElements<ObjectTypeElement> types = popIfActive();
    if (types == null) {
      return null;
    }

    // No extra attachment keys are added. The difference carries only the old and new elements.
    return Collections.singletonList(createDifference(Code.OBJECT_TYPE_CHANGED, Code.attachmentsFor(types.oldElement, types.newElement)));
  }
}

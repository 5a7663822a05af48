/*
 * Reports STEREOTYPE_REMOVED when a stereotype visit has an old element but no new one, attaching
 * the old stereotype's model name under the key "name".
 */
package org.mule.extensions.revapi.analyzer.checks.common;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.mule.extensions.revapi.analyzer.checks.Check;
import org.mule.extensions.revapi.analyzer.checks.CheckBase;
import org.mule.extensions.revapi.code.Code;
import org.mule.extensions.revapi.model.StereotypeModelElement;
import org.revapi.Difference;

public class StereotypeRemoved extends CheckBase
{

    @Override
    public EnumSet<Check.Type> getInterest()
    {
        return EnumSet.of(Check.Type.STEREOTYPE);
    }

    @Override
    protected void doVisitStereotype(StereotypeModelElement oldElement, StereotypeModelElement newElement)
    {
        // Only a vanished stereotype is pushed; pairs where both sides exist, or neither does,
        // leave nothing for doEnd.
        if (oldElement != null && newElement == null)
        {
            pushActive(oldElement, null);
        }
    }

    @Override
    protected List<Difference> doEnd()
    {
        final ActiveElements<StereotypeModelElement> active = popIfActive();
        if (active == null)
        {
            return null;
        }

        // The pushed pair always carries a non-null old element, so reading its model name needs
        // no null check; a null pop returns null and reports nothing.
        StereotypeModelElement oldElement = active.oldElement;
        return Collections.singletonList(createDifference(Code.STEREOTYPE_REMOVED,
                Code.attachmentsFor(oldElement, null, "name", oldElement.getModel().getName())));
    }
}

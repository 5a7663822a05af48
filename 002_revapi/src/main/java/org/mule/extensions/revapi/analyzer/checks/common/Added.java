/*
 * Reports a generic COMPONENT_ADDED difference for any element kind in its interest set whose
 * visit arrives with no old element but a new one.
 */
package org.mule.extensions.revapi.analyzer.checks.common;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;

import org.mule.extensions.revapi.analyzer.checks.Check;
import org.mule.extensions.revapi.code.Code;
import org.mule.extensions.revapi.model.ExtensionElement;
import org.revapi.Difference;

public class Added extends AbstractCommonCheck
{

    @Override
    public EnumSet<Check.Type> getInterest()
    {
        // Starts from every Check.Type and drops five. EnumSet.copyOf on a collection throws
        // IllegalArgumentException when that collection is empty, so at least one other type must
        // remain.
        return EnumSet.copyOf(EnumSet.allOf(Check.Type.class).stream()
                .filter(type -> type != Check.Type.EXTERNAL_LIBRARY &&
                        type != Check.Type.OBJECT_TYPE &&
                        type != Check.Type.CONFIGURATION &&
                        type != Check.Type.STEREOTYPE &&
                        type != Check.Type.OPERATION)
                .collect(Collectors.toList()));
    }

    @Override
    protected void doVisit(ExtensionElement oldElement, ExtensionElement newElement)
    {
        if (oldElement == null && newElement != null)
        {
            pushActive(null, newElement);
        }
    }

    @Override
    protected List<Difference> doEnd()
    {
        // doVisit pushes only a pair with a null old and a non-null new element; when popIfActive
        // yields null, null is returned and nothing is reported.
        ActiveElements<ExtensionElement> active = popIfActive();

        if (active == null)
        {
            return null;
        }

        return Collections.singletonList(createDifference(Code.COMPONENT_ADDED,
                Code.attachmentsFor(null, active.newElement)));
    }
}

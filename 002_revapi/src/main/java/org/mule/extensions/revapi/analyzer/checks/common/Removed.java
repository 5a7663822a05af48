/*
 * Reports a generic COMPONENT_REMOVED difference for any element kind in its interest set whose
 * visit arrives with an old element but no new one, the mirror of the Added check in this package.
 */
package org.mule.extensions.revapi.analyzer.checks.common;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import org.mule.extensions.revapi.analyzer.checks.Check;
import org.mule.extensions.revapi.code.Code;
import org.mule.extensions.revapi.model.ExtensionElement;
import org.revapi.Difference;

public final class Removed extends AbstractCommonCheck
{

    @Override
    public EnumSet<Check.Type> getInterest()
    {
        // Excludes the same five types as the Added check. EnumSet.copyOf throws
        // IllegalArgumentException on an empty list, so Check.Type must keep at least one other
        // value.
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
        if (oldElement != null && newElement == null)
        {
            pushActive(oldElement, null);
        }
    }

    @Nullable
    @Override
    protected List<Difference> doEnd()
    {
        // Only a removal is ever pushed, so a non-null result carries the old element; a null
        // result makes doEnd return null and report nothing.
        ActiveElements<ExtensionElement> active = popIfActive();

        if (active == null)
        {
            return null;
        }

        return Collections.singletonList(createDifference(Code.COMPONENT_REMOVED,
                Code.attachmentsFor(active.oldElement, null)));
    }
}

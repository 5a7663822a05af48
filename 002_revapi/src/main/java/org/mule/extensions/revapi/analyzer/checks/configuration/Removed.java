/*
 * Reports CONFIGURATION_REMOVED when a configuration visit has an old element but no new one,
 * naming the removed configuration model. It takes the place of the generic common Removed check,
 * which excludes CONFIGURATION.
 */
package org.mule.extensions.revapi.analyzer.checks.configuration;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import org.mule.extensions.revapi.analyzer.checks.Check;
import org.mule.extensions.revapi.analyzer.checks.CheckBase;
import org.mule.extensions.revapi.code.Code;
import org.mule.extensions.revapi.model.ConfigurationModelElement;
import org.revapi.Difference;

public final class Removed extends CheckBase
{

    @Override
    public EnumSet<Check.Type> getInterest()
    {
        return EnumSet.of(Check.Type.CONFIGURATION);
    }

    @Override
    protected void doVisitConfiguration(ConfigurationModelElement oldElement, ConfigurationModelElement newElement)
    {
        // Only a disappearance is pushed; configurations present in both versions produce no pair.
        if (oldElement != null && newElement == null)
        {
            pushActive(oldElement, null);
        }
    }

    @Nullable
    @Override
    protected List<Difference> doEnd()
    {
        ActiveElements<ConfigurationModelElement> active = popIfActive();

        if (active == null)
        {
            return null;
        }

        // The name is read from the old element, the only non-null side of a pushed removal.
        return Collections.singletonList(createDifference(Code.CONFIGURATION_REMOVED,
                Code.attachmentsFor(active.oldElement, null, "name", active.oldElement.getModel().getName())));
    }
}

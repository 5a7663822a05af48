/*
 * Reports CONFIGURATION_ADDED when a configuration visit has no old element but a new one,
 * attaching the new configuration model's name. The generic common Added check excludes
 * CONFIGURATION, so configuration additions are reported here instead.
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
import org.mule.runtime.api.meta.model.config.ConfigurationModel;
import org.revapi.Difference;

public class Added extends CheckBase
{

    @Override
    public EnumSet<Check.Type> getInterest()
    {
        return EnumSet.of(Check.Type.CONFIGURATION);
    }

    @Override
    protected void doVisitConfiguration(@Nullable ConfigurationModelElement oldElement, @Nullable ConfigurationModelElement newElement)
    {
        // Both sides carry @Nullable; only the case of a null old and non-null new element is
        // pushed, so a configuration present in both versions is skipped.
        if (oldElement == null && newElement != null)
        {
            pushActive(null, newElement);
        }
    }

    @Override
    protected List<Difference> doEnd()
    {
        ActiveElements<ConfigurationModelElement> active = popIfActive();

        if (active == null)
        {
            return null;
        }

        // active.newElement is non-null because doVisitConfiguration pushes only additions; its
        // model supplies the value of the "name" attachment.
        ConfigurationModel newConfigurationModel = active.newElement.getModel();

        return Collections.singletonList(createDifference(Code.CONFIGURATION_ADDED,
                Code.attachmentsFor(null, active.newElement, "name", newConfigurationModel.getName())));
    }
}

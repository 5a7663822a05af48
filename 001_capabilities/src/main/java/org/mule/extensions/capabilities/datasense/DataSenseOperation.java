/*
 * Base for DataSense operations; it fixes the declared return class to DataSenseResult and leaves
 * the rest to subclasses.
 */
package org.mule.extensions.capabilities.datasense;

import org.mule.extensions.introspection.Operation;

public abstract class DataSenseOperation implements Operation {

    @Override
    public Class<DataSenseResult> returnClass() {

        return DataSenseResult.class;
    }
}

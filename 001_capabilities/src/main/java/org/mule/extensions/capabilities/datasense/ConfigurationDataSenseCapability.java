/*
 * Supplies two DataSense operations for a configuration: types and type description.
 */
package org.mule.extensions.capabilities.datasense;

public interface ConfigurationDataSenseCapability {

    DataSenseOperation getTypes();

    DataSenseOperation getTypeDescription();
}

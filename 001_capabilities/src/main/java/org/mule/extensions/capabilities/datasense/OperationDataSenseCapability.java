/*
 * Supplies two DataSense operations for an operation's input and output metadata.
 */
package org.mule.extensions.capabilities.datasense;

public interface OperationDataSenseCapability {

    DataSenseOperation getInputMetaData();

    DataSenseOperation getOutputMetaData();

}

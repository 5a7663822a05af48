/*
 * Empty type that every DataSenseOperation reports as its return class.
 */
package org.mule.extensions.capabilities.datasense;

public interface DataSenseResult {
}

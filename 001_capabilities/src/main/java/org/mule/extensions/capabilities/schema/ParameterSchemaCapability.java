/*
 * Capability type for parameter schemas; it declares no methods yet.
 */
package org.mule.extensions.capabilities.schema;

public interface ParameterSchemaCapability {

    // TODO implement
}

/*
 * Capability type for operation schemas; it declares no methods yet.
 */
package org.mule.extensions.capabilities.schema;

public interface OperationSchemaCapability {

    // TODO implement
}

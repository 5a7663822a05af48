package org.mule.extensions.capabilities.schema;

public interface ConfigurationSchemaCapability {

    // TODO create basic schema
}

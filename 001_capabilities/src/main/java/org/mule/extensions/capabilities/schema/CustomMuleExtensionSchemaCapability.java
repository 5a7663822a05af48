/*
 * Supplies a schema as one File for extensions with a custom schema.
 */
package org.mule.extensions.capabilities.schema;

import java.io.File;

public interface CustomMuleExtensionSchemaCapability {

    File getSchemaFile();
}

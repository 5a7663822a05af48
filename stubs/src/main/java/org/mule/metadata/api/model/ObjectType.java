// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.metadata.api.model;

/**
 * A metadata type of kind Object.
 */
public class ObjectType extends MetadataType {
}

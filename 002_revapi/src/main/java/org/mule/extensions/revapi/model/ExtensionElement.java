package org.mule.extensions.revapi.model;

import org.revapi.Element;

/**
 * This interface provides a module common supertype for all Elements related to Mule Extensions
 * <p>
 * Implementation should be based on {@link org.revapi.base.BaseElement} avoiding re-implementation of common features
 * </p>
 */
public interface ExtensionElement extends Element<ExtensionElement> {

}

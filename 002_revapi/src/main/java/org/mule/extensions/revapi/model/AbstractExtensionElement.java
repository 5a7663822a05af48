package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.revapi.API;
import org.revapi.Archive;
import org.revapi.base.BaseElement;

/**
 * Common ancestor of all extension related API element types
 */
public abstract class AbstractExtensionElement extends BaseElement<ExtensionElement> implements ExtensionElement {

  /**
   * Passes the API and the optional archive straight to the Revapi base element, so subclasses
   * only add their model and naming.
   */
  protected AbstractExtensionElement(API api, @Nullable Archive archive) {
    super(api, archive);
  }
}

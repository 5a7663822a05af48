package org.mule.extensions.revapi.model;

import org.mule.runtime.api.meta.model.stereotype.HasStereotypeModel;

/**
 * Element that represents a {@link HasStereotypeModel}
 */
public interface HasStereotypeModelElement {

  /**
   * Exposes the stereotype-carrying model of a component, configuration or connection provider.
   */
  HasStereotypeModel getStereotypeModel();

}

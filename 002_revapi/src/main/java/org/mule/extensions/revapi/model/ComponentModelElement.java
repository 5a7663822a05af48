/*
 * Generic base for elements that wrap a ComponentModel. Naming, ordering and display come from
 * NamedObjectElementBase. The same model object is also returned as the element's
 * ParameterizedModel and as its HasStereotypeModel.
 */
package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.runtime.api.meta.model.ComponentModel;
import org.mule.runtime.api.meta.model.parameter.ParameterizedModel;
import org.mule.runtime.api.meta.model.stereotype.HasStereotypeModel;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link org.revapi.Element} based on a {@link ComponentModel}
 */
public abstract class ComponentModelElement<T extends ComponentModel> extends NamedObjectElementBase<T>
    implements ParameterizedModelElement, HasStereotypeModelElement {

  protected ComponentModelElement(API api, @Nullable Archive archive, T model) {
    super(api, archive, model);
  }

  @Override
  public ParameterizedModel getParameterizedModel() {
    return getModel();
  }

  @Override
  public HasStereotypeModel getStereotypeModel() {
    return getModel();
  }

  /**
   * Returns exactly what the superclass holds; declaring T narrows the return type for callers.
   */
  @Override
  public T getModel() {
    return super.getModel();
  }
}

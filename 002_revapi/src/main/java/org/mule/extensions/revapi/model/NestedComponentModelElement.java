/*
 * Element for a nested component model. Parameter and stereotype access come from
 * ComponentModelElement. It is ordered by name and displayed as "nestedComponent" plus the
 * component's name, for example "nestedComponent handler".
 */
package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.runtime.api.meta.model.nested.NestedComponentModel;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link org.revapi.Element} based on {@link org.mule.runtime.api.meta.model.nested.NestedComponentModel}
 */
public class NestedComponentModelElement extends ComponentModelElement<NestedComponentModel> {

  public NestedComponentModelElement(API api,
                                     @Nullable
                                         Archive archive,
                                     NestedComponentModel model) {
    super(api, archive, model);
  }

  @Override
  protected String getHumanReadableElementType() {
    return "nestedComponent";
  }

}

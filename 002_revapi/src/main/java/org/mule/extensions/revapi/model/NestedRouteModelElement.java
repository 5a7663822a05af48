/*
 * Element for a nested route model. Parameter and stereotype access come from
 * ComponentModelElement. It is ordered by name and displayed as "nestedRoute" plus the route's
 * name, for example "nestedRoute when".
 */
package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.runtime.api.meta.model.nested.NestedRouteModel;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link org.revapi.Element} based on {@link org.mule.runtime.api.meta.model.nested.NestedRouteModel}
 */
public class NestedRouteModelElement extends ComponentModelElement<NestedRouteModel> {

  public NestedRouteModelElement(API api,
                                 @Nullable
                                     Archive archive,
                                 NestedRouteModel model) {
    super(api, archive, model);
  }

  @Override
  protected String getHumanReadableElementType() {
    return "nestedRoute";
  }
}

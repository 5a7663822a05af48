/*
 * Element for a construct model. It inherits parameter and stereotype access from
 * ComponentModelElement and adds only the "construct" display prefix, giving, for example,
 * "construct myScope".
 */
package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.runtime.api.meta.model.construct.ConstructModel;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link org.revapi.Element} based on {@link ConstructModel}
 */
public class ConstructModelElement extends ComponentModelElement<ConstructModel> {

  public ConstructModelElement(API api, @Nullable Archive archive, ConstructModel model) {
    super(api, archive, model);
  }

  @Override
  protected String getHumanReadableElementType() {
    return "construct";
  }
}

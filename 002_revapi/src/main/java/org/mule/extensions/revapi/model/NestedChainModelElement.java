/*
 * Element for a nested chain model. Parameter and stereotype access come from
 * ComponentModelElement. It is ordered by name and displayed as "nestedChain" plus the chain's
 * name, for example "nestedChain processors".
 */
package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.runtime.api.meta.model.nested.NestedChainModel;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link org.revapi.Element} based on {@link org.mule.runtime.api.meta.model.nested.NestedChainModel}
 */
public class NestedChainModelElement extends ComponentModelElement<NestedChainModel> {

  public NestedChainModelElement(API api,
                                 @Nullable
                                     Archive archive,
                                 NestedChainModel model) {
    super(api, archive, model);
  }

  @Override
  protected String getHumanReadableElementType() {
    return "nestedChain";
  }
}

/*
 * Element for a parameter group. It is ordered by the group name, and its display text is extended
 * with the parent's text.
 */
package org.mule.extensions.revapi.model;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.mule.runtime.api.meta.model.parameter.ParameterGroupModel;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link org.revapi.Element} based on {@link ParameterGroupModel}
 */
public class ParameterGroupModelElement extends NamedObjectElementBase<ParameterGroupModel> {

  public ParameterGroupModelElement(API api, @Nullable Archive archive, ParameterGroupModel parameterGroupModel) {
    super(api, archive, parameterGroupModel);
  }

  @Nonnull
  @Override
  public String getFullHumanReadableString() {
    // Appends the parent's full text when a parent is set, so a "General" group under "operation
    // read" reads "parameterGroup General @ operation read". With no parent it reads just
    // "parameterGroup General".
    return super.getFullHumanReadableString() +
        (getParent() != null ? " @ " + getParent().getFullHumanReadableString() : "");
  }

  @Override
  protected String getHumanReadableElementType() {
    return "parameterGroup";
  }

}

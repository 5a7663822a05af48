/*
 * Element for a single parameter. It is ordered by parameter name, and its display text names the
 * owning element.
 */
package org.mule.extensions.revapi.model;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.mule.runtime.api.meta.model.parameter.ParameterModel;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link org.revapi.Element} based on {@link ParameterModel}
 */
public class ParameterModelElement extends NamedObjectElementBase<ParameterModel> {

  public ParameterModelElement(API api, @Nullable Archive archive, ParameterModel parameterModel) {
    super(api, archive, parameterModel);
  }

  @Nonnull
  @Override
  public String getFullHumanReadableString() {
    // With a parent such as "parameterGroup General", a parameter "path" reads "parameter path @
    // parameterGroup General". The parent text may itself carry further " @ " suffixes.
    return super.getFullHumanReadableString() +
        (getParent() != null ? " @ " + getParent().getFullHumanReadableString() : "");
  }

  @Override
  protected String getHumanReadableElementType() {
    return "parameter";
  }

}

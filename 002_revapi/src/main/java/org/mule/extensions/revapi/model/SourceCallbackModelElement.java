/*
 * Element for a source callback model. It is ordered by the callback name, displayed with the
 * "sourceCallback" prefix, and exposes the same model as its ParameterizedModel.
 */
package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.runtime.api.meta.model.parameter.ParameterizedModel;
import org.mule.runtime.api.meta.model.source.SourceCallbackModel;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link org.revapi.Element} for {@link SourceCallbackModel}
 */
public class SourceCallbackModelElement extends NamedObjectElementBase<SourceCallbackModel> implements ParameterizedModelElement {

  public SourceCallbackModelElement(API api, @Nullable Archive archive, SourceCallbackModel model) {
    super(api, archive, model);
  }

  @Override
  protected String getHumanReadableElementType() {
    return "sourceCallback";
  }

  @Override
  public ParameterizedModel getParameterizedModel() {
    return getModel();
  }
}

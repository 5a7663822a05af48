/*
 * Element for a function model, ordered by the function's name and displayed as "function" plus
 * that name.
 */
package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.runtime.api.meta.model.function.FunctionModel;
import org.mule.runtime.api.meta.model.parameter.ParameterizedModel;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link org.revapi.Element} based on {@link org.mule.runtime.api.meta.model.function.FunctionModel}
 */
public class FunctionModelElement extends NamedObjectElementBase<FunctionModel> implements ParameterizedModelElement {

  public FunctionModelElement(API api, @Nullable Archive archive, FunctionModel model) {
    super(api, archive, model);
  }

  @Override
  protected String getHumanReadableElementType() {
    return "function";
  }

  /**
   * Hands the wrapped function model to code that handles any ParameterizedModelElement.
   */
  @Override
  public ParameterizedModel getParameterizedModel() {
    return getModel();
  }
}

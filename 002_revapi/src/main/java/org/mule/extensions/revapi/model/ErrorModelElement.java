package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.runtime.api.meta.NamedObject;
import org.mule.runtime.api.meta.model.error.ErrorModel;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link org.revapi.Element} for {@link ErrorModel}, named after its namespace and type
 */
public class ErrorModelElement extends NamedObjectElementBase<NamedObject> {

  public ErrorModelElement(API api, @Nullable Archive archive, ErrorModel model) {
    // The base receives a lambda as its NamedObject, so the name is "namespace:type" and is used
    // for comparison and display.
    super(api, archive, () -> model.getNamespace() + ":" + model.getType());
  }

  @Override
  protected String getHumanReadableElementType() {
    return "error";
  }
}

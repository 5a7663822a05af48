/*
 * Element for a message source model. It takes parameter and stereotype access from
 * ComponentModelElement and is displayed as "source" plus the source name.
 */
package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.runtime.api.meta.model.source.SourceModel;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link org.revapi.Element} based on {@link SourceModel}
 */
public class SourceModelElement extends ComponentModelElement<SourceModel> {

  public SourceModelElement(API api, @Nullable Archive archive, SourceModel sourceModel) {
    super(api, archive, sourceModel);
  }

  @Override
  protected String getHumanReadableElementType() {
    return "source";
  }



}

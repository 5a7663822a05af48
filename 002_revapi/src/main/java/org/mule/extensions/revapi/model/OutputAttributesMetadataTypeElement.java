package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.metadata.api.model.MetadataType;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link org.revapi.Element} which represents an {@link org.mule.metadata.api.model.MetadataType } of an output attribute model
 * of an component
 */

public class OutputAttributesMetadataTypeElement extends AbstractMetadataTypeElement {

  public OutputAttributesMetadataTypeElement(API api,
                                             @Nullable
                                                 Archive archive,
                                             MetadataType metadataType) {
    // The "outputAttributes" role keeps it apart from the plain output under the same parent.
    super(api, archive, metadataType, "outputAttributes");
  }
}

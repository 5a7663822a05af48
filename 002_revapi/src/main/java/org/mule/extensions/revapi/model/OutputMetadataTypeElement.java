package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.metadata.api.model.MetadataType;
import org.revapi.API;
import org.revapi.Archive;

/**
 * Represents an {@link ExtensionElement} which represents an {@link MetadataType} of an output of an Extension component that is
 * part of its contract.
 */
public class OutputMetadataTypeElement extends AbstractMetadataTypeElement {

  public OutputMetadataTypeElement(API api,
                                   @Nullable
                                       Archive archive,
                                   MetadataType metadataType) {
    // The "output" role sets this element's sort key within its parent.
    super(api, archive, metadataType, "output");
  }
}

package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.metadata.api.model.MetadataType;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link ExtensionElement} that represents a {@link MetadataType} required for a component input like parameter,
 * operation input
 */
public class InputMetadataTypeElement extends AbstractMetadataTypeElement {

  public InputMetadataTypeElement(API api, @Nullable Archive archive, MetadataType metadataType) {
    // The fixed "input" role sets this element's sort key within its parent.
    super(api, archive, metadataType, "input");
  }
}

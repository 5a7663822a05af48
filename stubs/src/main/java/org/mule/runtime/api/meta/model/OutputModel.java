// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.api.meta.model;

import org.mule.metadata.api.model.MetadataType;

public class OutputModel {

  private MetadataType type;

  public MetadataType getType() {
    return type;
  }
}

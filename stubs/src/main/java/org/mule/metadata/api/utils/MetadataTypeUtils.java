// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.metadata.api.utils;

import java.util.Optional;

import org.mule.metadata.api.annotation.TypeIdAnnotation;
import org.mule.metadata.api.model.MetadataType;

public final class MetadataTypeUtils {

  private MetadataTypeUtils() {}

  public static Optional<String> getTypeId(MetadataType metadataType) {
    return metadataType.getAnnotation(TypeIdAnnotation.class).map(TypeIdAnnotation::getValue);
  }
}

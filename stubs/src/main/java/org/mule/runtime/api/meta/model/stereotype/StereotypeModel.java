// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.api.meta.model.stereotype;

import java.util.Optional;

public class StereotypeModel {

  private String namespace;
  private String type;
  private StereotypeModel parent;

  public String getNamespace() {
    return namespace;
  }

  public String getType() {
    return type;
  }

  public Optional<StereotypeModel> getParent() {
    return Optional.ofNullable(parent);
  }
}

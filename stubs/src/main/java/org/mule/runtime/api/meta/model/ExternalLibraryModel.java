// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.api.meta.model;

import org.mule.runtime.api.meta.NamedObject;

public class ExternalLibraryModel implements NamedObject {

  private String name;
  private boolean optional;

  @Override
  public String getName() {
    return name;
  }

  public boolean isOptional() {
    return optional;
  }
}

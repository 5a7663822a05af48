// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.metadata.api.annotation;

public class TypeIdAnnotation {

  private final String value;

  public TypeIdAnnotation(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}

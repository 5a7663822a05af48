// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.metadata.java.api.annotation;

public class ClassInformationAnnotation {

  private final String classname;

  public ClassInformationAnnotation(String classname) {
    this.classname = classname;
  }

  public String getClassname() {
    return classname;
  }
}

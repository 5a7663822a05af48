// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.api.meta.model.notification;

public class NotificationModel {

  private String namespace;
  private String identifier;

  public String getNamespace() {
    return namespace;
  }

  public String getIdentifier() {
    return identifier;
  }
}

package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.runtime.api.meta.model.notification.NotificationModel;
import org.revapi.API;
import org.revapi.Archive;

/**
 * Element that represents an {@link NotificationModel} from an extension
 */
public class NotificationModelElement extends NamedObjectElementBase {

  public NotificationModelElement(API api, @Nullable Archive archive, NotificationModel model) {
    // Named "namespace:type" through a lambda NamedObject, matching how error elements are
    // identified.
    super(api, archive, () -> model.getNamespace() + ":" + model.getType());
  }

  @Override
  protected String getHumanReadableElementType() {
    return "notification";
  }

}

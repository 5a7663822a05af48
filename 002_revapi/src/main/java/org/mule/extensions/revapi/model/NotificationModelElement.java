package org.mule.extensions.revapi.model;

import javax.annotation.Nullable;

import org.mule.runtime.api.meta.NamedObject;
import org.mule.runtime.api.meta.model.notification.NotificationModel;
import org.revapi.API;
import org.revapi.Archive;

/**
 * Element that represents an {@link NotificationModel} from an extension
 */
public class NotificationModelElement extends NamedObjectElementBase<NamedObject> {

  public NotificationModelElement(API api, @Nullable Archive archive, NotificationModel model) {
    // Named "namespace:identifier" through a lambda NamedObject, as error elements are named
    // "namespace:type".
    super(api, archive, () -> model.getNamespace() + ":" + model.getIdentifier());
  }

  @Override
  protected String getHumanReadableElementType() {
    return "notification";
  }

}

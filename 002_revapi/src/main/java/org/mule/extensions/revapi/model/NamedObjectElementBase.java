package org.mule.extensions.revapi.model;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.mule.runtime.api.meta.NamedObject;
import org.revapi.API;
import org.revapi.Archive;

/**
 * Common ancestor for all Extension related {@link org.revapi.Element} types that accept a {@link NamedObject}
 *
 * @param <M> {@link NamedObject} type of the model of this element
 */
public abstract class NamedObjectElementBase<M extends NamedObject> extends AbstractExtensionElement {

  private M model;

  protected NamedObjectElementBase(API api, @Nullable Archive archive, M model) {
    super(api, archive);
    // Rejects a null model up front, because compareTo, getFullHumanReadableString and toString
    // all dereference it.
    Objects.requireNonNull(model);
    this.model = model;
  }

  public M getModel() {
    return model;
  }

  @Override
  public int compareTo(ExtensionElement o) {

    // Ordering is by class and then by name.
    if (!this.getClass().isAssignableFrom(o.getClass())) {
      return this.getClass().getName().compareTo(o.getClass().getName());
    }

    // Names are compared case-sensitively; elements with equal names compare as 0.
    return getModel().getName().compareTo(((NamedObjectElementBase) o).getModel().getName());
  }

  @Nonnull
  @Override
  public String getFullHumanReadableString() {
    return getHumanReadableElementType() + " " + getModel().getName();
  }

  protected abstract String getHumanReadableElementType();

  @Override
  public String toString() {
    return this.getClass().getSimpleName() + "{" +
        "model=" + model.getName() +
        '}';
  }
}

/*
 * Element for a stereotype. Its name is a unique string built from the stereotype and its
 * ancestors, and this name drives ordering and display.
 */
package org.mule.extensions.revapi.model;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.mule.runtime.api.meta.NamedObject;
import org.mule.runtime.api.meta.model.stereotype.StereotypeModel;
import org.revapi.API;
import org.revapi.Archive;

/**
 * {@link org.revapi.Element} based on {@link org.mule.runtime.api.meta.model.stereotype.StereotypeModel}
 */
public class StereotypeModelElement extends NamedObjectElementBase<NamedObject> {

  public StereotypeModelElement(API api, @Nullable Archive archive, StereotypeModel stereotypeModel) {
    // The lambda is the NamedObject, so every getName call rebuilds the name from the stereotype.
    super(api, archive, () -> toUniqueName(stereotypeModel));
  }

  private static String toUniqueName(StereotypeModel stereotypeModel) {
    // Recurses through each parent. For example, a stereotype "A:B" whose parent is "C:D", which
    // has no parent of its own, gives "A:B(C:D)". A grandparent would nest a further pair of
    // parentheses.
    return stereotypeModel.getNamespace() + ":" + stereotypeModel.getType() +
        stereotypeModel.getParent().map(parent -> "(" + toUniqueName(parent) + ")").orElse("");
  }

  @Nonnull
  @Override
  public String getFullHumanReadableString() {
    return super.getFullHumanReadableString() +
        (getParent() != null ? " @ " + getParent().getFullHumanReadableString() : "");
  }

  @Override
  protected String getHumanReadableElementType() {
    return "stereotype";
  }
}

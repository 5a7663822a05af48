/*
 * Studio hints for a parameter: optional display name, group and tab, plus a plain large-text
 * flag.
 */
package org.mule.extensions.capabilities.studio;

import com.google.common.base.Optional;

public interface ParameterStudioCapability {

    Optional<String> getFriendlyName();

    Optional<String> getGroup();

    Optional<String> getTab();

    boolean isLargeText();
}

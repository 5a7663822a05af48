/*
 * Optional Studio display name and summary for an operation; either may be absent.
 */
package org.mule.extensions.capabilities.studio;

import com.google.common.base.Optional;

public interface OperationStudioCapability {

    Optional<String> getFriendlyName();

    Optional<String> getSummary();
}

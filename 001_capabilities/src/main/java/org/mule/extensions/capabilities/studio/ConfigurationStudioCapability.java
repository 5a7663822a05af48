/*
 * Studio settings for a configuration: display name, schema version, namespace, schema location,
 * contribution version and small and big icons, each wrapped in Guava Optional.
 */
package org.mule.extensions.capabilities.studio;

import com.google.common.base.Optional;

import java.io.File;

public interface ConfigurationStudioCapability {

    Optional<String> getFriendlyName();

    Optional<String> getSchemaVersion();

    Optional<String> getNamespace();

    Optional<String> getSchemaLocation();

    Optional<String> getContributionVersion();

    Optional<File> getSmallIcon();

    Optional<File> getBigIcon();
}

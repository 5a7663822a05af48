/*
 * Optional Studio editors, plugin XML and category XML files; MuleExtensionStudioFactory turns an
 * absent one into null.
 */
package org.mule.extensions.capabilities.studio;

import com.google.common.base.Optional;

import java.io.File;

public interface CustomMuleExtensionStudioCapability {

    Optional<File> getEditorsFile();

    Optional<File> getPluginXmlFile();

    Optional<File> getCategoryXmlFile();
}

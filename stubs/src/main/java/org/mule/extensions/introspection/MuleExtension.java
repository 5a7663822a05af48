// Stand-in for the extension introspection API, which can't be had here: only the members this project calls.
package org.mule.extensions.introspection;

import com.google.common.base.Optional;

/**
 * An extension, as its caller hands it in.
 */
public interface MuleExtension {

    /**
     * The extension's capability of the given type, absent when it has none.
     */
    <T> Optional<T> getCapability(Class<T> capabilityType);
}

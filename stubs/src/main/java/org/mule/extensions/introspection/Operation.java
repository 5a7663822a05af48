// Stand-in for the extension introspection API, which can't be had here: only the members this project calls.
package org.mule.extensions.introspection;

/**
 * An operation of an extension.
 */
public interface Operation {

    /**
     * The class of the operation's result.
     */
    Class<?> returnClass();
}

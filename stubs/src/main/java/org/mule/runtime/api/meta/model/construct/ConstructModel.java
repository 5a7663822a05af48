// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.api.meta.model.construct;

import org.mule.runtime.api.meta.model.ComponentModel;

/**
 * A component without output.
 */
public class ConstructModel extends ComponentModel {
}

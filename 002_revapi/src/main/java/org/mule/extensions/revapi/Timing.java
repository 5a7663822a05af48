/*
 * Holds one shared SLF4J logger under a fixed category for analysis timing messages.
 */
package org.mule.extensions.revapi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public interface Timing {
  Logger LOG = LoggerFactory.getLogger("revapi.mule-sdk-extension-model.analysis.timing");
}

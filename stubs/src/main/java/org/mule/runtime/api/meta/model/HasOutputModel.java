// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.api.meta.model;

public interface HasOutputModel {

  OutputModel getOutput();

  OutputModel getOutputAttributes();
}

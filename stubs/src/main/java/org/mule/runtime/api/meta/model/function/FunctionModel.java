// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.api.meta.model.function;

import org.mule.runtime.api.meta.model.parameter.ParameterizedModel;

public class FunctionModel extends ParameterizedModel {
}

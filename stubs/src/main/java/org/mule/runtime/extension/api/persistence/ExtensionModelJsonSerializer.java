// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.extension.api.persistence;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import org.mule.runtime.api.meta.model.ComponentModel;
import org.mule.runtime.api.meta.model.ExtensionModel;
import org.mule.runtime.api.meta.model.nested.NestedChainModel;
import org.mule.runtime.api.meta.model.nested.NestedComponentModel;
import org.mule.runtime.api.meta.model.nested.NestedRouteModel;

/**
 * Reads an extension model from JSON whose keys are the names of the model's getters, without
 * "get" or "is" and with a lower-case first letter. Each nested component names its kind under
 * "kind": "component", "chain" or "route".
 */
public class ExtensionModelJsonSerializer {

  private static final Map<String, Class<? extends ComponentModel>> NESTED_KINDS = new HashMap<>();

  static {
    NESTED_KINDS.put("component", NestedComponentModel.class);
    NESTED_KINDS.put("chain", NestedChainModel.class);
    NESTED_KINDS.put("route", NestedRouteModel.class);
  }

  private final Gson gson = new GsonBuilder()
      .registerTypeAdapter(ComponentModel.class, (JsonDeserializer<ComponentModel>) (json, type, context) -> {
        JsonElement kind = json.getAsJsonObject().get("kind");
        Class<? extends ComponentModel> nestedClass = kind == null ? null : NESTED_KINDS.get(kind.getAsString());
        if (nestedClass == null) {
          throw new JsonParseException("Unknown nested component kind: " + kind);
        }
        return context.deserialize(json, nestedClass);
      })
      .create();

  /**
   * Unlike the real serializer, this only reads JSON and never writes it.
   */
  public ExtensionModel deserialize(String json) {
    return gson.fromJson(json, ExtensionModel.class);
  }
}

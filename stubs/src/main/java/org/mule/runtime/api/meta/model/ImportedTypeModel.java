// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.api.meta.model;

import org.mule.metadata.api.model.ObjectType;

public class ImportedTypeModel {

  private ObjectType importedType;

  public ObjectType getImportedType() {
    return importedType;
  }
}

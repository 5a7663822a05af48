// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.api.meta.model.config;

import java.util.ArrayList;
import java.util.List;

import org.mule.runtime.api.meta.model.connection.ConnectionProviderModel;
import org.mule.runtime.api.meta.model.operation.OperationModel;
import org.mule.runtime.api.meta.model.parameter.ParameterizedModel;
import org.mule.runtime.api.meta.model.source.SourceModel;
import org.mule.runtime.api.meta.model.stereotype.HasStereotypeModel;
import org.mule.runtime.api.meta.model.stereotype.StereotypeModel;

/**
 * In the Mule API, ConfigurationModel is an interface; this stub is a class whose getters return
 * its own lists.
 */
public class ConfigurationModel extends ParameterizedModel implements HasStereotypeModel {

  private StereotypeModel stereotype;
  private List<ConnectionProviderModel> connectionProviders = new ArrayList<>();
  private List<SourceModel> sourceModels = new ArrayList<>();
  private List<OperationModel> operationModels = new ArrayList<>();

  @Override
  public StereotypeModel getStereotype() {
    return stereotype;
  }

  public List<ConnectionProviderModel> getConnectionProviders() {
    return connectionProviders;
  }

  public List<SourceModel> getSourceModels() {
    return sourceModels;
  }

  public List<OperationModel> getOperationModels() {
    return operationModels;
  }
}

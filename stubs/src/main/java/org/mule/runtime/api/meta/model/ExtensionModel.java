// Stand-in for the extension model API, which can't be had here: only the members this project calls.
package org.mule.runtime.api.meta.model;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.mule.metadata.api.model.ObjectType;
import org.mule.runtime.api.meta.NamedObject;
import org.mule.runtime.api.meta.model.config.ConfigurationModel;
import org.mule.runtime.api.meta.model.connection.ConnectionProviderModel;
import org.mule.runtime.api.meta.model.construct.ConstructModel;
import org.mule.runtime.api.meta.model.error.ErrorModel;
import org.mule.runtime.api.meta.model.function.FunctionModel;
import org.mule.runtime.api.meta.model.notification.NotificationModel;
import org.mule.runtime.api.meta.model.operation.OperationModel;
import org.mule.runtime.api.meta.model.source.SourceModel;

/**
 * The whole model of one extension.
 */
public class ExtensionModel implements NamedObject {

  /**
   * This stub is a class whose fields no constructor or setter fills, and its getters return the
   * very collections it holds; in the Mule API, ExtensionModel is an interface.
   */
  private String name;
  private List<ConfigurationModel> configurationModels = new ArrayList<>();
  private List<ConnectionProviderModel> connectionProviders = new ArrayList<>();
  private List<SourceModel> sourceModels = new ArrayList<>();
  private List<OperationModel> operationModels = new ArrayList<>();
  private List<ConstructModel> constructModels = new ArrayList<>();
  private List<ErrorModel> errorModels = new ArrayList<>();
  private List<NotificationModel> notificationModels = new ArrayList<>();
  private List<FunctionModel> functionModels = new ArrayList<>();
  private List<ExternalLibraryModel> externalLibraryModels = new ArrayList<>();
  private List<ImportedTypeModel> importedTypes = new ArrayList<>();
  private Set<ObjectType> types = new LinkedHashSet<>();
  private List<SubTypesModel> subTypes = new ArrayList<>();

  @Override
  public String getName() {
    return name;
  }

  public List<ConfigurationModel> getConfigurationModels() {
    return configurationModels;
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

  public List<ConstructModel> getConstructModels() {
    return constructModels;
  }

  public List<ErrorModel> getErrorModels() {
    return errorModels;
  }

  public List<NotificationModel> getNotificationModels() {
    return notificationModels;
  }

  public List<FunctionModel> getFunctionModels() {
    return functionModels;
  }

  public List<ExternalLibraryModel> getExternalLibraryModels() {
    return externalLibraryModels;
  }

  public List<ImportedTypeModel> getImportedTypes() {
    return importedTypes;
  }

  public Set<ObjectType> getTypes() {
    return types;
  }

  public List<SubTypesModel> getSubTypes() {
    return subTypes;
  }
}

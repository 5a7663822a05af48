/*
 * Declares the contract for one comparison check that walks an old and a new extension model side
 * by side and reports revapi differences. Each visit method receives the matching element from
 * both models for one element kind. The Type enum has one value per visit method, plus NONE, which
 * has no visit method. getInterest returns the set of those values the check declares. visitEnd
 * hands back whatever differences were gathered. Configurable is extended so that revapi can
 * initialize the check with its analysis context.
 */
package org.mule.extensions.revapi.analyzer.checks;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import org.mule.extensions.revapi.model.ConfigurationModelElement;
import org.mule.extensions.revapi.model.ConnectionProviderModelElement;
import org.mule.extensions.revapi.model.ConstructModelElement;
import org.mule.extensions.revapi.model.ErrorModelElement;
import org.mule.extensions.revapi.model.ExtensionModelElement;
import org.mule.extensions.revapi.model.ExternalLibraryModelElement;
import org.mule.extensions.revapi.model.FunctionModelElement;
import org.mule.extensions.revapi.model.ImportedTypeElement;
import org.mule.extensions.revapi.model.InputMetadataTypeElement;
import org.mule.extensions.revapi.model.NestedChainModelElement;
import org.mule.extensions.revapi.model.NestedComponentModelElement;
import org.mule.extensions.revapi.model.NestedRouteModelElement;
import org.mule.extensions.revapi.model.NotificationModelElement;
import org.mule.extensions.revapi.model.ObjectTypeElement;
import org.mule.extensions.revapi.model.OperationModelElement;
import org.mule.extensions.revapi.model.OutputAttributesMetadataTypeElement;
import org.mule.extensions.revapi.model.OutputMetadataTypeElement;
import org.mule.extensions.revapi.model.ParameterGroupModelElement;
import org.mule.extensions.revapi.model.ParameterModelElement;
import org.mule.extensions.revapi.model.SourceCallbackModelElement;
import org.mule.extensions.revapi.model.SourceModelElement;
import org.mule.extensions.revapi.model.StereotypeModelElement;
import org.mule.extensions.revapi.model.SubTypeElement;
import org.revapi.Difference;
import org.revapi.configuration.Configurable;

public interface Check extends Configurable {
  /**
   * Twenty-three of these values correspond one-to-one, by name, to the visit methods below, for
   * example PARAMETER_GROUP to visitParameterGroup. NONE is the only value with no matching visit
   * method.
   */
  enum Type {
    EXTENSION, CONFIGURATION, CONNECTION_PROVIDER, CONSTRUCT, STEREOTYPE, ERROR, NOTIFICATION, FUNCTION, EXTERNAL_LIBRARY,
    IMPORTED_TYPE, OBJECT_TYPE, SUB_TYPE, SOURCE_CALLBACK, NESTED_COMPONENT, OPERATION, NESTED_ROUTE, SOURCE, NESTED_CHAIN,
    PARAMETER_GROUP, PARAMETER, INPUT_METADATA_TYPE, OUTPUT_METADATA_TYPE, OUTPUT_ATTRIBUTES_METADATA_TYPE,
    NONE
  }

  /**
   * Returns the Type values this check declares interest in; an EnumSet lets a check name any
   * subset, including none at all.
   */
  EnumSet<Type> getInterest();

  /**
   * Returns the differences found for the element being closed, or null when there is nothing to
   * report.
   */
  @Nullable
  List<Difference> visitEnd();

  /**
   * Both arguments are annotated nullable, so every visit method must accept a pair in which the
   * old element, the new element, or both are absent.
   */
  void visitExtension(@Nullable ExtensionModelElement oldExtension, @Nullable ExtensionModelElement newExtension);

  void visitStereotypeModel(@Nullable StereotypeModelElement oldStereotypeModel,
                            @Nullable StereotypeModelElement newStereotypeModel);

  void visitError(@Nullable ErrorModelElement oldError, @Nullable ErrorModelElement newError);

  void visitNotification(@Nullable NotificationModelElement oldNotification,
                         @Nullable NotificationModelElement newNotification);

  void visitFunction(@Nullable FunctionModelElement oldFunction, @Nullable FunctionModelElement newFunction);

  void visitExternalLibrary(@Nullable ExternalLibraryModelElement oldExternalLibrary,
                            @Nullable ExternalLibraryModelElement newExternalLibrary);

  void visitImportedType(@Nullable ImportedTypeElement oldImportedType,
                         @Nullable ImportedTypeElement newImportedType);

  void visitObjectType(@Nullable ObjectTypeElement oldObjectType, @Nullable ObjectTypeElement newObjectType);

  void visitSubType(@Nullable SubTypeElement oldSubType, @Nullable SubTypeElement newSubType);

  void visitConstruct(@Nullable ConstructModelElement oldConstruct, @Nullable ConstructModelElement newConstruct);

  void visitConfiguration(@Nullable ConfigurationModelElement oldConfiguration,
                          @Nullable ConfigurationModelElement newConfiguration);

  void visitConnectionProvider(@Nullable ConnectionProviderModelElement oldConnectionProvider,
                               @Nullable ConnectionProviderModelElement newConnectionProvider);

  void visitSourceCallback(@Nullable SourceCallbackModelElement oldSourceCallback,
                           @Nullable SourceCallbackModelElement newSourceCallback);

  void visitParameterGroup(@Nullable ParameterGroupModelElement oldParameterGroup,
                           @Nullable ParameterGroupModelElement newParameterGroup);

  void visitParameter(@Nullable ParameterModelElement oldParameter, @Nullable ParameterModelElement newParameter);

  void visitInputMetadataType(@Nullable InputMetadataTypeElement oldInputMetadataType,
                              @Nullable InputMetadataTypeElement newInputMetadataType);

  void visitOutputMetadataType(@Nullable OutputMetadataTypeElement oldOutputMetadataType,
                               @Nullable OutputMetadataTypeElement newOutputMetadataType);

  void visitOutputAttributesMetadataType(@Nullable OutputAttributesMetadataTypeElement oldOutputAttributesMetadataType,
                                         @Nullable OutputAttributesMetadataTypeElement newOutputAttributesMetadataType);

  void visitNestedComponent(@Nullable NestedComponentModelElement oldNestedComponent,
                            @Nullable NestedComponentModelElement newNestedComponent);


  void visitOperation(@Nullable OperationModelElement oldOperation, @Nullable OperationModelElement newOperation);

  /**
   * Like the other element visitors, this takes the old and the new element of one kind as a pair
   * of the same type, so a check compares them directly without casting.
   */
  void visitNestedRoute(@Nullable NestedRouteModelElement oldNestedRoute, @Nullable NestedRouteModelElement newNestedRoute);

  void visitSource(@Nullable SourceModelElement oldSource, @Nullable SourceModelElement newSource);

  void visitNestedChain(@Nullable NestedChainModelElement oldNestedChain, @Nullable NestedChainModelElement newNestedChain);
}

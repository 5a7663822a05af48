/*
 * Turns serialized Mule extension model JSON into a tree of revapi elements that the difference
 * analyzer compares. discoverRoots reads each archive of the API as UTF-8 JSON, deserializes it
 * into an ExtensionModel and yields one ExtensionModelElement per archive. discoverElements then
 * returns the children of one parent element at a time. A chain of exclusive type tests picks the
 * main child kinds, and three independent tests add outputs, nested components, parameter groups
 * and stereotypes on top. Every created element carries its parent's archive and the same API that
 * the forest from newElementForest is bound to.
 */
package org.mule.extensions.revapi.analyzer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import javax.annotation.Nullable;

import org.apache.commons.io.IOUtils;
import org.mule.extensions.revapi.model.ComponentModelElement;
import org.mule.extensions.revapi.model.ConfigurationModelElement;
import org.mule.extensions.revapi.model.ConnectionProviderModelElement;
import org.mule.extensions.revapi.model.ConstructModelElement;
import org.mule.extensions.revapi.model.ErrorModelElement;
import org.mule.extensions.revapi.model.ExtensionElement;
import org.mule.extensions.revapi.model.ExtensionModelElement;
import org.mule.extensions.revapi.model.ExternalLibraryModelElement;
import org.mule.extensions.revapi.model.FunctionModelElement;
import org.mule.extensions.revapi.model.HasStereotypeModelElement;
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
import org.mule.extensions.revapi.model.ParameterizedModelElement;
import org.mule.extensions.revapi.model.SourceCallbackModelElement;
import org.mule.extensions.revapi.model.SourceModelElement;
import org.mule.extensions.revapi.model.StereotypeModelElement;
import org.mule.extensions.revapi.model.SubTypeElement;
import org.mule.runtime.api.meta.model.ComponentModel;
import org.mule.runtime.api.meta.model.ExtensionModel;
import org.mule.runtime.api.meta.model.HasOutputModel;
import org.mule.runtime.api.meta.model.config.ConfigurationModel;
import org.mule.runtime.api.meta.model.nested.NestedChainModel;
import org.mule.runtime.api.meta.model.nested.NestedComponentModel;
import org.mule.runtime.api.meta.model.nested.NestedRouteModel;
import org.mule.runtime.api.meta.model.util.IdempotentExtensionWalker;
import org.mule.runtime.extension.api.persistence.ExtensionModelJsonSerializer;
import org.revapi.API;
import org.revapi.base.BaseArchiveAnalyzer;
import org.revapi.base.BaseElementForest;

/**
 * ExtensionModelAnalyzer.getArchiveAnalyzer builds a new instance on each call, one per API passed
 * in.
 */
public class ExtensionModelArchiveAnalyzer extends BaseArchiveAnalyzer<BaseElementForest<ExtensionElement>, ExtensionElement> {

  public ExtensionModelArchiveAnalyzer(ExtensionModelAnalyzer extensionModelAnalyzer, API api) {
    super(extensionModelAnalyzer, api);
  }

  /**
   * Both discover methods below ignore their context argument, so nothing returned here affects
   * discovery.
   */
  @Nullable
  @Override
  protected Object preAnalyze() {
    // nothing to extract here
    return super.preAnalyze();
  }

  /**
   * The forest is bound to the same API that every element in this class is built with.
   */
  @Override
  protected BaseElementForest<ExtensionElement> newElementForest() {
    return new BaseElementForest<>(getApi());
  }

  /**
   * Yields one root per archive. The stream is lazy, so archives are opened and parsed only when
   * the caller consumes it, and a read failure surfaces at that point.
   */
  @Override
  protected Stream<ExtensionElement> discoverRoots(@Nullable Object context) {

    // The second argument, false, makes the stream sequential, so roots come in archive order;
    // flatMap lets each archive contribute its own stream of elements.
    return StreamSupport.stream(getApi().getArchives().spliterator(), false).flatMap(archive -> {
      // try-with-resources closes each archive's stream once its whole content has been read into
      // a string.
      try(InputStream is = archive.openStream()) {

        // JSON is read as UTF-8 whatever the platform's default charset.
        String extensionModelJsonContent = IOUtils.toString(new InputStreamReader(is, StandardCharsets.UTF_8));

        // The whole JSON text becomes one ExtensionModel, which the root element wraps and
        // discoverElements later reads back through getModel().
        ExtensionModel extensionModel = new ExtensionModelJsonSerializer().deserialize(extensionModelJsonContent);

        // A list of exactly one element is built so that flatMap gets a stream; the archive is
        // stored on the element so that all its descendants inherit it.
        final List<ExtensionElement> elements = new ArrayList<>();

        ExtensionModelElement extensionModelElement = new ExtensionModelElement(getApi(), archive, extensionModel);

        elements.add(extensionModelElement);

        return elements.stream();

      } catch(IOException e) {
        // The lambda can't throw the checked IOException, so it becomes an unchecked
        // IllegalArgumentException that names the archive and keeps the cause.
        throw new IllegalArgumentException("Failed to read archive " + archive.getName() + " as extension model archive file.", e);
      }
    });
  }

  /**
   * Returns only the direct children of parent. The first five type tests form an else-if chain,
   * so at most one of those branches runs. The three later tests are independent and add to what
   * the chain produced, so one parent may get children from several blocks. A parent matching none
   * of them gets an empty stream.
   */
  @Override
  protected Stream<ExtensionElement> discoverElements(@Nullable Object context, ExtensionElement parent) {

    // One accumulator is filled by every matching block below and streamed out at the end.
    final List<ExtensionElement> elements = new ArrayList<>();

    // The extension root gets configurations first, then extension-level providers, sources and
    // operations, then constructs, errors, notifications, functions, external libraries, imported
    // types, object types and subtype mappings.
    if (parent instanceof ExtensionModelElement) {
      ExtensionModel extensionModel = ((ExtensionModelElement) parent).getModel();

      // The anonymous walker overrides only the configuration callback, so it collects
      // configurations alone. All other model kinds are read directly from the extension model
      // below.
      new IdempotentExtensionWalker() {
        @Override
        protected void onConfiguration(ConfigurationModel model) {
          elements.add(new ConfigurationModelElement(getApi(), parent.getArchive(), model));
        }
      }.walk(extensionModel);

      // These lists come from the extension model itself. Providers, sources and operations
      // declared inside a configuration are attached under that configuration's element instead.
      elements.addAll(extensionModel
                          .getConnectionProviders()
                          .stream()
                          .map(connectionProviderModel -> new ConnectionProviderModelElement(getApi(), parent.getArchive(), connectionProviderModel))
                          .collect(Collectors.toList()));

      elements.addAll(extensionModel
                          .getSourceModels()
                          .stream()
                          .map(sourceModel -> new SourceModelElement(getApi(), parent.getArchive(), sourceModel))
                          .collect(Collectors.toList()));

      elements.addAll(extensionModel
                          .getOperationModels()
                          .stream()
                          .map(operationModel -> new OperationModelElement(getApi(), parent.getArchive(), operationModel))
                          .collect(Collectors.toList()));

      elements.addAll(extensionModel.getConstructModels()
                          .stream()
                          .map(constructModel -> new ConstructModelElement(getApi(), parent.getArchive(), constructModel))
                          .collect(Collectors.toList()));

      elements.addAll(extensionModel.getErrorModels()
                          .stream()
                          .map(errorModel -> new ErrorModelElement(getApi(), parent.getArchive(), errorModel))
                          .collect(Collectors.toList()));

      elements.addAll(extensionModel.getNotificationModels()
                          .stream()
                          .map(notificationModel -> new NotificationModelElement(getApi(), parent.getArchive(), notificationModel))
                          .collect(Collectors.toList()));


      elements.addAll(extensionModel.getFunctionModels()
                          .stream()
                          .map(functionModel -> new FunctionModelElement(getApi(), parent.getArchive(), functionModel))
                          .collect(Collectors.toList()));


      elements.addAll(extensionModel.getExternalLibraryModels()
                          .stream()
                          .map(externalLibraryModel -> new ExternalLibraryModelElement(getApi(), parent.getArchive(), externalLibraryModel))
                          .collect(Collectors.toList()));

      // Each imported type model is unwrapped to its imported type before it is wrapped in an
      // element.
      elements.addAll(extensionModel.getImportedTypes()
                          .stream()
                          .map(importedTypeModel -> new ImportedTypeElement(getApi(), parent.getArchive(), importedTypeModel.getImportedType()))
                          .collect(Collectors.toList()));

      elements.addAll(extensionModel.getTypes()
                          .stream()
                          .map(type -> new ObjectTypeElement(getApi(), parent.getArchive(), type))
                          .collect(Collectors.toList()));

      // One SubTypeElement is built per subtype mapping and holds the base type together with its
      // collection of subtypes.
      elements.addAll(extensionModel.getSubTypes()
                          .stream()
                          .map(subType -> new SubTypeElement(getApi(), parent.getArchive(), subType.getBaseType(), subType.getSubTypes()))
                          .collect(Collectors.toList()));

    }

    else if(parent instanceof ConfigurationModelElement) {
      // A configuration gets its own connection providers, sources and operations; each of the
      // three getModel() calls reads the same configuration model.
      elements.addAll(((ConfigurationModelElement) parent).getModel()
                          .getConnectionProviders()
                          .stream()
                          .map(connectionProviderModel -> new ConnectionProviderModelElement(getApi(), parent.getArchive(), connectionProviderModel))
                          .collect(Collectors.toList()));

      elements.addAll(((ConfigurationModelElement) parent).getModel()
                          .getSourceModels()
                          .stream()
                          .map(sourceModel -> new SourceModelElement(getApi(), parent.getArchive(), sourceModel))
                          .collect(Collectors.toList()));

      elements.addAll(((ConfigurationModelElement) parent).getModel()
                          .getOperationModels()
                          .stream()
                          .map(operationModel -> new OperationModelElement(getApi(), parent.getArchive(), operationModel))
                          .collect(Collectors.toList()));
    }
    else if(parent instanceof SourceModelElement) {

          ((SourceModelElement) parent).getModel().getSuccessCallback()
                  .ifPresent(sourceCallbackModel -> elements.add(new SourceCallbackModelElement(getApi(), parent.getArchive(), sourceCallbackModel)));

          ((SourceModelElement) parent).getModel().getErrorCallback()
                  .ifPresent(sourceCallbackModel -> elements.add(new SourceCallbackModelElement(getApi(), parent.getArchive(), sourceCallbackModel)));

          ((SourceModelElement) parent).getModel().getTerminateCallback()
                  .ifPresent(sourceCallbackModel -> elements.add(new SourceCallbackModelElement(getApi(), parent.getArchive(), sourceCallbackModel)));

    } else if (parent instanceof ParameterGroupModelElement) {
      // A parameter group's children are its parameters, one element per parameter model.
      elements.addAll(((ParameterGroupModelElement) parent).getModel()
                          .getParameterModels()
                          .stream()
                          .map(parameterModel -> new ParameterModelElement(getApi(), parent.getArchive(), parameterModel))
                          .collect(Collectors.toList()));

    } else if (parent instanceof ParameterModelElement) {
      // Each parameter gets exactly one input type element for its declared type, followed by one
      // element per allowed stereotype. An empty allowed set adds no stereotype elements.
      elements.add(new InputMetadataTypeElement(getApi(), parent.getArchive(), ((ParameterModelElement) parent).getModel().getType()));

      elements.addAll(((ParameterModelElement) parent).getModel()
                          .getAllowedStereotypes()
                          .stream()
                          .map(stereotypeModel -> new StereotypeModelElement(getApi(), parent.getArchive(), stereotypeModel))
                          .collect(Collectors.toList()));
    }

    // Components also get output types and nested components, on top of whatever the chain above
    // added.
    if(parent instanceof ComponentModelElement) {
      ComponentModel componentModel = ((ComponentModelElement) parent).getModel();

      // Only components with an output model get output elements. Both the output type and the
      // output attributes type are added, so such a component gains two elements.
      if (componentModel instanceof HasOutputModel) {
        HasOutputModel hasOutputModel = (HasOutputModel) componentModel;
        elements.add(new OutputMetadataTypeElement(getApi(), parent.getArchive(), hasOutputModel.getOutput().getType()));
        elements.add(new OutputAttributesMetadataTypeElement(getApi(), parent.getArchive(), hasOutputModel.getOutputAttributes().getType()));
      }

      // Each nested model is mapped by the first instanceof test it passes, checked in the order
      // route, chain, component.
      elements.addAll(componentModel.getNestedComponents()
                          .stream()
                          .map(nestableElementModel -> {
                            if (nestableElementModel instanceof NestedRouteModel)
                              return new NestedRouteModelElement(getApi(), parent.getArchive(), (NestedRouteModel) nestableElementModel);
                            if (nestableElementModel instanceof NestedChainModel)
                              return new NestedChainModelElement(getApi(), parent.getArchive(), (NestedChainModel) nestableElementModel);
                            if (nestableElementModel instanceof NestedComponentModel)
                              return new NestedComponentModelElement(getApi(), parent.getArchive(), (NestedComponentModel) nestableElementModel);
                            // A nested model matching none of the three types yields null, which
                            // the filter below drops so that no null reaches the result.
                            return null;
                          })
                          .filter(element -> element != null)
                          .collect(Collectors.toList()));
    }

    // Parameterized elements get one ParameterGroupModelElement per group. Their parameters are
    // added when each group is itself passed in as parent.
    if(parent instanceof ParameterizedModelElement) {
      elements.addAll(((ParameterizedModelElement) parent).getParameterizedModel()
                          .getParameterGroupModels()
                          .stream()
                          .map(parameterGroupModel -> new ParameterGroupModelElement(getApi(), parent.getArchive(), parameterGroupModel))
                          .collect(Collectors.toList()));
    }

    if(parent instanceof HasStereotypeModelElement) {
      // The element is built from the stereotype model's getStereotype() value, whereas the
      // parameter branch wraps each allowed stereotype model directly.
      elements.add(new StereotypeModelElement(getApi(), parent.getArchive(), ((HasStereotypeModelElement) parent).getStereotypeModel().getStereotype()));
    }

    // The stream runs over a fully built list, so unlike discoverRoots nothing here is lazy.
    return elements.stream();
  }
}

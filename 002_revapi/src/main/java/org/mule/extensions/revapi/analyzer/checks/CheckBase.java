/*
 * Gives checks a base that tracks how deeply nested the current visit is and keeps a stack of
 * element pairs that subclasses choose to remember. Every public visitX raises a depth counter and
 * then calls an empty protected doVisitX hook. The final visitEnd calls the doEnd hook, then drops
 * any pair that was pushed at that depth, then lowers the counter. Callers must therefore pair
 * each visit with exactly one visitEnd. initialize stores the revapi context, and createDifference
 * later reads that context's locale to build each difference from a Code.
 */
package org.mule.extensions.revapi.analyzer.checks;

import java.io.Reader;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.mule.extensions.revapi.code.Code;
import org.mule.extensions.revapi.model.ConfigurationModelElement;
import org.mule.extensions.revapi.model.ConnectionProviderModelElement;
import org.mule.extensions.revapi.model.ConstructModelElement;
import org.mule.extensions.revapi.model.ErrorModelElement;
import org.mule.extensions.revapi.model.ExtensionElement;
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
import org.revapi.AnalysisContext;
import org.revapi.Difference;

public abstract class CheckBase implements Check {
  /**
   * Stays null until initialize runs, so getAnalysisContext and createDifference depend on
   * initialize having been called first.
   */
  private AnalysisContext analysisContext;
  /**
   * Holds the element pairs that subclasses push while they are visiting. The most recent push
   * sits on top, because push and peek both work at the head of the ArrayDeque.
   */
  private final Deque<ActiveElements<?>> activations = new ArrayDeque<>();
  /**
   * Counts visits that have begun but have not yet ended. Each visitX adds one and each visitEnd
   * subtracts one, so the count is 0 outside any visit.
   */
  private int depth;

  @Nullable
  @Override
  public String getExtensionId() {
    // Returns a fixed identifier in place of a configurable extension id.
    return "<<<non-configurable-java-check>>>";
  }

  @Nullable
  @Override
  public Reader getJSONSchema() {
    // Returns null, so the check declares no JSON configuration schema.
    return null;
  }

  @Override
  public void initialize(@Nonnull AnalysisContext analysisContext) {
    this.analysisContext = analysisContext;
  }

  protected AnalysisContext getAnalysisContext() { return analysisContext; }

  /**
   * Records an old/new element pair, together with arbitrary extra context values, for later use
   * by doEnd or by nested visits. The private depth ties the record to the visit during which it
   * was pushed.
   */
  protected static class ActiveElements<T extends ExtensionElement> {
    public final T oldElement;
    public final T newElement;
    public final Object[] context;
    private final int depth;

    private ActiveElements(int depth, T oldElement, T newElement, Object... context) {
      this.depth = depth;
      this.oldElement = oldElement;
      this.newElement = newElement;
      this.context = context;
    }
  }

  /**
   * Stamps the pair with the current depth. Call this from inside a doVisitX hook, after depth has
   * been raised, so that the matching visitEnd finds the depth equal and pops the pair.
   */
  protected final <T extends ExtensionElement> void pushActive(@Nullable T oldElement, @Nullable T newElement, Object... context) {
    activations.push(new ActiveElements<T>(depth, oldElement, newElement, context));
  }

  /**
   * Returns true only when neither argument is null. A subclass can use this to compare only pairs
   * in which the element exists on both sides.
   */
  public boolean isBothAccessible(@Nullable Object first, @Nullable Object second) {
    if (first == null || second == null) return false;
    return true;
  }

  @Nullable
  @Override
  public final List<Difference> visitEnd() {
    List<Difference> result;

    try {
      // doEnd runs before the pop, so it can still call peekLastActive to see the pair pushed by
      // the visit it is closing.
      result = doEnd();
    } finally {
      // The pop and the decrement sit in finally, so depth and the stack stay aligned even when
      // doEnd throws. Example: visitExtension sets depth to 1 and pushes a pair at depth 1, then
      // visitOperation sets depth to 2 and pushes nothing. The first visitEnd finds the top at
      // depth 1, not 2, so nothing is popped and depth falls to 1. The second visitEnd pops the
      // extension pair and depth falls to 0.
      popIfActive();

      depth--;
    }

    return result;
  }

  @Nullable
  protected List<Difference> doEnd() { return null; }

  // Pops the last activation only if it was pushed at the current visit depth.
  @Nullable
  @SuppressWarnings("unchecked")
  protected <T extends ExtensionElement> ActiveElements<T> popIfActive() {
    return !activations.isEmpty() && activations.peek().depth == depth ? (ActiveElements<T>) activations.pop() : null;
  }

  @Nullable
  protected ActiveElements<?> peekLastActive() {
    // Returns the top entry whatever its depth, or null when the stack is empty. This lets a
    // nested visit see a pair that an enclosing visit pushed.
    return activations.peek();
  }

  @Override
  public void visitExtension(@Nullable ExtensionModelElement oldExtension, @Nullable ExtensionModelElement newExtension) {
    // The increment comes before the hook, so any pushActive call inside doVisitExtension is
    // stamped with this visit's depth.
    depth++;
    doVisitExtension(oldExtension, newExtension);
  }

  /**
   * This and the other doVisitX hooks are empty by default, so a subclass overrides only the
   * element kinds it inspects.
   */
  protected void doVisitExtension(ExtensionModelElement oldExtension, ExtensionModelElement newExtension) {

  }

  @Override
  public void visitStereotypeModel(@Nullable StereotypeModelElement oldStereotypeModel, @Nullable StereotypeModelElement newStereotypeModel) {
    depth++;
    doVisitStereotype(oldStereotypeModel, newStereotypeModel);
  }

  protected void doVisitStereotype(StereotypeModelElement oldStereotypeModel, StereotypeModelElement newStereotypeModel) {

  }

  @Override
  public void visitNotification(@Nullable NotificationModelElement oldNotification, @Nullable NotificationModelElement newNotification) {
    depth++;
    doVisitNotification(oldNotification, newNotification);
  }

  protected void doVisitNotification(@Nullable NotificationModelElement oldNotification, @Nullable NotificationModelElement newNotification) {

  }

  @Override
  public void visitFunction(@Nullable FunctionModelElement oldFunction, @Nullable FunctionModelElement newFunction) {
    depth++;
    doVisitFunction(oldFunction, newFunction);
  }

  protected void doVisitFunction(@Nullable FunctionModelElement oldFunction, @Nullable FunctionModelElement newFunction) {

  }

  @Override
  public void visitExternalLibrary(@Nullable ExternalLibraryModelElement oldExternalLibrary, @Nullable ExternalLibraryModelElement newExternalLibrary) {
    depth++;
    doVisitExternalLibrary(oldExternalLibrary, newExternalLibrary);
  }

  protected void doVisitExternalLibrary(@Nullable ExternalLibraryModelElement oldExternalLibrary, @Nullable ExternalLibraryModelElement newExternalLibrary) {

  }

  @Override
  public void visitError(@Nullable ErrorModelElement oldError, @Nullable ErrorModelElement newError) {
    depth++;
    doVisitError(oldError, newError);
  }

  protected void doVisitError(ErrorModelElement oldError, ErrorModelElement newError) { }

  @Override
  public void visitImportedType(@Nullable ImportedTypeElement oldImportedType, @Nullable ImportedTypeElement newImportedType) {
    depth++;
    doVisitImportedType(oldImportedType, newImportedType);
  }

  protected void doVisitImportedType(ImportedTypeElement oldImportedType, ImportedTypeElement newImportedType) {

  }

  @Override
  public void visitObjectType(@Nullable ObjectTypeElement oldObjectType, @Nullable ObjectTypeElement newObjectType) {
    depth++;
    doVisitObjectType(oldObjectType, newObjectType);
  }

  protected void doVisitObjectType(ObjectTypeElement oldObjectType, ObjectTypeElement newObjectType) {

  }

  @Override
  public void visitSubType(@Nullable SubTypeElement oldSubType, @Nullable SubTypeElement newSubType) {
    depth++;
    doVisitSubType(oldSubType, newSubType);
  }

  protected void doVisitSubType(SubTypeElement oldSubType, SubTypeElement newSubType) {

  }

  @Override
  public void visitConstruct(@Nullable ConstructModelElement oldConstruct, @Nullable ConstructModelElement newConstruct) {
    depth++;
    doVisitConstruct(oldConstruct, newConstruct);
  }

  protected void doVisitConstruct(ConstructModelElement oldConstruct, ConstructModelElement newConstruct) {}

  @Override
  public void visitConfiguration(@Nullable ConfigurationModelElement oldConfiguration, @Nullable ConfigurationModelElement newConfiguration) {
    depth++;
    doVisitConfiguration(oldConfiguration, newConfiguration);
  }

  protected void doVisitConfiguration(ConfigurationModelElement oldConfiguration, ConfigurationModelElement newConfiguration) {

  }

  @Override
  public void visitConnectionProvider(@Nullable ConnectionProviderModelElement oldConnectionProvider, @Nullable ConnectionProviderModelElement newConnectionProvider) {
    depth++;
    doVisitConnectionProvider(oldConnectionProvider, newConnectionProvider);
  }

  protected void doVisitConnectionProvider(ConnectionProviderModelElement oldConnectionProvider, ConnectionProviderModelElement newConnectionProvider) {

  }

  @Override
  public void visitSourceCallback(@Nullable SourceCallbackModelElement oldSourceCallback, @Nullable SourceCallbackModelElement newSourceCallback) {
    depth++;
    doVisitSourceCallback(oldSourceCallback, newSourceCallback);
  }

  protected void doVisitSourceCallback(SourceCallbackModelElement oldSourceCallback, SourceCallbackModelElement newSourceCallback) {

  }

  @Override
  public void visitParameterGroup(@Nullable ParameterGroupModelElement oldParameterGroup, @Nullable ParameterGroupModelElement newParameterGroup) {
    depth++;
    doVisitParameterGroup(oldParameterGroup, newParameterGroup);
  }

  protected void doVisitParameterGroup(ParameterGroupModelElement oldParameterGroup, ParameterGroupModelElement newParameterGroup) {

  }

  @Override
  public void visitParameter(@Nullable ParameterModelElement oldParameter, @Nullable ParameterModelElement newParameter) {
    depth++;
    doVisitParameter(oldParameter, newParameter);
  }

  protected void doVisitParameter(ParameterModelElement oldParameter, ParameterModelElement newParameter) {

  }

  @Override
  public void visitInputMetadataType(@Nullable InputMetadataTypeElement oldInputMetadataType, @Nullable InputMetadataTypeElement newInputMetadataType) {
    // The depth is raised before the hook here too, which keeps input metadata pushes matched to
    // their visitEnd.
    depth++;

    doVisitInputMetadataType(oldInputMetadataType, newInputMetadataType);
  }

  protected void doVisitInputMetadataType(InputMetadataTypeElement oldInputMetadataType, InputMetadataTypeElement newInputMetadataType) {

  }

  @Override
  public void visitOutputMetadataType(@Nullable OutputMetadataTypeElement oldOutputMetadataType, @Nullable OutputMetadataTypeElement newOutputMetadataType) {
    depth++;
    doVisitOutputMetadataType(oldOutputMetadataType, newOutputMetadataType);
  }

  protected void doVisitOutputMetadataType(OutputMetadataTypeElement oldOutputMetadataType, OutputMetadataTypeElement newOutputMetadataType) {

  }

  @Override
  public void visitOutputAttributesMetadataType(@Nullable OutputAttributesMetadataTypeElement oldOutputAttributesMetadataType,
                                                @Nullable OutputAttributesMetadataTypeElement newOutputAttributesMetadataType) {
    depth++;
    doVisitOutputAttributesMetadataType(oldOutputAttributesMetadataType, newOutputAttributesMetadataType);
  }

  protected void doVisitOutputAttributesMetadataType(OutputAttributesMetadataTypeElement oldOutputAttributesMetadataType,
                                                     OutputAttributesMetadataTypeElement newOutputAttributesMetadataType) {

  }

  @Override
  public void visitNestedComponent(@Nullable NestedComponentModelElement oldNestedComponent, @Nullable NestedComponentModelElement newNestedComponent) {
    // Nested component, operation, route, source and chain visits follow the same pattern, so
    // their pushes pop only at their own visitEnd.
    depth++;
    doVisitNestedComponent(oldNestedComponent, newNestedComponent);
  }

  protected void doVisitNestedComponent(NestedComponentModelElement oldNestedComponent, NestedComponentModelElement newNestedComponent) {

  }

  @Override
  public void visitOperation(@Nullable OperationModelElement oldOperation, @Nullable OperationModelElement newOperation) {
    depth++;
    doVisitOperation(oldOperation, newOperation);
  }

  protected void doVisitOperation(OperationModelElement oldOperation, OperationModelElement newOperation) {

  }

  @Override
  public void visitNestedRoute(@Nullable NestedRouteModelElement oldNestedRoute, @Nullable NestedRouteModelElement newNestedRoute) {
    depth++;
    doVisitNestedRoute(oldNestedRoute, newNestedRoute);
  }

  protected void doVisitNestedRoute(NestedRouteModelElement oldNestedRoute, NestedRouteModelElement newNestedRoute) {

  }

  @Override
  public void visitSource(@Nullable SourceModelElement oldSource, @Nullable SourceModelElement newSource) {
    depth++;
    doVisitSource(oldSource, newSource);
  }

  protected void doVisitSource(SourceModelElement oldSource, SourceModelElement newSource) {

  }

  @Override
  public void visitNestedChain(@Nullable NestedChainModelElement oldNestedChain, @Nullable NestedChainModelElement newNestedChain) {
    depth++;
    // The last visitor, like all the others, leaves the matching decrement to visitEnd.
    doVisitNestedChain(oldNestedChain, newNestedChain);
  }

  protected void doVisitNestedChain(NestedChainModelElement oldNestedChain, NestedChainModelElement newNestedChain) {

  }

  @Nonnull
  protected Difference createDifference(@Nonnull Code code, LinkedHashMap<String, String> attachments) {
    // Builds the difference from the code and the ordered attachments using the context's locale;
    // the LinkedHashMap keeps the attachments in insertion order.
    return code.createDifference(attachments, getAnalysisContext().getLocale());
  }
}

/*
 * Funnels the per-kind visit callbacks inherited from CheckBase into one doVisit hook, so a check
 * that treats every element kind alike overrides a single method instead of one per kind. Each
 * override hands its old and new elements on unchanged, nulls included, and does nothing else.
 * What gets recorded and reported is left to the subclass's doVisit and doEnd. Stereotype visits
 * are not redirected here, so stereotype checks override doVisitStereotype themselves.
 */
package org.mule.extensions.revapi.analyzer.checks.common;

import javax.annotation.Nullable;

import org.mule.extensions.revapi.analyzer.checks.CheckBase;
import org.mule.extensions.revapi.model.ConfigurationModelElement;
import org.mule.extensions.revapi.model.ConnectionProviderModelElement;
import org.mule.extensions.revapi.model.ConstructModelElement;
import org.mule.extensions.revapi.model.ErrorModelElement;
import org.mule.extensions.revapi.model.ExtensionElement;
import org.mule.extensions.revapi.model.ExtensionModelElement;
import org.mule.extensions.revapi.model.ExternalLibraryModelElement;
import org.mule.extensions.revapi.model.FunctionModelElement;
import org.mule.extensions.revapi.model.ImportedTypeElement;
import org.mule.extensions.revapi.model.NestedChainModelElement;
import org.mule.extensions.revapi.model.NestedComponentModelElement;
import org.mule.extensions.revapi.model.NestedRouteModelElement;
import org.mule.extensions.revapi.model.NotificationModelElement;
import org.mule.extensions.revapi.model.ObjectTypeElement;
import org.mule.extensions.revapi.model.OperationModelElement;
import org.mule.extensions.revapi.model.ParameterGroupModelElement;
import org.mule.extensions.revapi.model.ParameterModelElement;
import org.mule.extensions.revapi.model.SourceCallbackModelElement;
import org.mule.extensions.revapi.model.SourceModelElement;
import org.mule.extensions.revapi.model.SubTypeElement;

/**
 * Declares no getInterest or doEnd, so each subclass still chooses the element types it wants and
 * what it reports.
 */
public abstract class AbstractCommonCheck extends CheckBase
{

    /**
     * Default no-op that receives every redirected visit as the common ExtensionElement supertype.
     * Either argument may be null: the subclasses in this package read a null old element as an
     * addition and a null new element as a removal.
     */
    protected void doVisit(ExtensionElement oldElement, ExtensionElement newElement) {}

    @Override
    protected void doVisitExtension(ExtensionModelElement oldElement, ExtensionModelElement newElement)
    {
        // Each typed override below only widens its arguments to ExtensionElement and forwards
        // them, so the specific element kind is no longer visible inside doVisit.
        doVisit(oldElement, newElement);
    }

    @Override
    protected void doVisitNestedComponent(NestedComponentModelElement oldElement, NestedComponentModelElement newElement)
    {
        doVisit(oldElement, newElement);
    }

    @Override
    protected void doVisitOperation(OperationModelElement oldElement, OperationModelElement newElement)
    {
        doVisit(oldElement, newElement);
    }

    @Override
    protected void doVisitNestedRoute(NestedRouteModelElement oldElement, NestedRouteModelElement newElement)
    {
        doVisit(oldElement, newElement);
    }

    @Override
    protected void doVisitSource(SourceModelElement oldElement, SourceModelElement newElement)
    {
        doVisit(oldElement, newElement);
    }

    @Override
    protected void doVisitNestedChain(NestedChainModelElement oldElement, NestedChainModelElement newElement)
    {
        doVisit(oldElement, newElement);
    }

    @Override
    protected void doVisitConfiguration(ConfigurationModelElement oldElement, ConfigurationModelElement newElement)
    {
        // Configuration visits are forwarded too, although common Added and Removed leave
        // CONFIGURATION out of the types they return from getInterest, and the configuration
        // package has its own checks for those changes.
        doVisit(oldElement, newElement);
    }

    @Override
    protected void doVisitConnectionProvider(ConnectionProviderModelElement oldElement, ConnectionProviderModelElement newElement)
    {
        doVisit(oldElement, newElement);
    }

    @Override
    protected void doVisitConstruct(ConstructModelElement oldElement, ConstructModelElement newElement)
    {
        doVisit(oldElement, newElement);
    }

    @Override
    protected void doVisitError(ErrorModelElement oldElement, ErrorModelElement newElement)
    {
        doVisit(oldElement, newElement);
    }

    @Override
    protected void doVisitExternalLibrary(@Nullable ExternalLibraryModelElement oldElement, @Nullable ExternalLibraryModelElement newElement)
    {
        // The @Nullable marks here, and on the function and notification overrides, show that one
        // side may be absent; the forward passes null through without checking, so doVisit has to
        // handle it.
        doVisit(oldElement, newElement);
    }

    @Override
    protected void doVisitFunction(@Nullable FunctionModelElement oldElement, @Nullable FunctionModelElement newElement)
    {
        doVisit(oldElement, newElement);
    }

    @Override
    protected void doVisitImportedType(ImportedTypeElement oldElement, ImportedTypeElement newElement)
    {
        doVisit(oldElement, newElement);
    }

    @Override
    protected void doVisitNotification(@Nullable NotificationModelElement oldElement, @Nullable NotificationModelElement newElement)
    {
        doVisit(oldElement, newElement);
    }

    @Override
    protected void doVisitObjectType(ObjectTypeElement oldElement, ObjectTypeElement newElement)
    {
        doVisit(oldElement, newElement);
    }

    @Override
    protected void doVisitParameter(ParameterModelElement oldElement, ParameterModelElement newElement)
    {
        doVisit(oldElement, newElement);
    }

    @Override
    protected void doVisitParameterGroup(ParameterGroupModelElement oldElement, ParameterGroupModelElement newElement)
    {
        doVisit(oldElement, newElement);
    }

    @Override
    protected void doVisitSourceCallback(SourceCallbackModelElement oldElement, SourceCallbackModelElement newElement)
    {
        doVisit(oldElement, newElement);
    }

    @Override
    protected void doVisitSubType(SubTypeElement oldElement, SubTypeElement newElement)
    {
        doVisit(oldElement, newElement);
    }
}

/*
 * Routes each pair of old and new extension model elements given to this Revapi difference
 * analyzer to the checks that declared interest in that element kind, and gathers the differences
 * those checks report. The constructor initializes every check and indexes it under each of its
 * interests. beginAnalysis finds the first element class that both sides conform to, pushes the
 * matching Check.Type onto a stack and calls the matching visit method on each interested check,
 * timing every call with Stats. endAnalysis pops that type, collects each of those checks' results
 * from visitEnd and wraps them in a Report, so begin and end calls must nest in matching pairs.
 */
package org.mule.extensions.revapi.analyzer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.mule.extensions.revapi.Timing;
import org.mule.extensions.revapi.analyzer.checks.Check;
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
import org.mule.runtime.api.meta.model.construct.ConstructModel;
import org.revapi.AnalysisContext;
import org.revapi.Difference;
import org.revapi.Report;
import org.revapi.Stats;
import org.revapi.base.BaseDifferenceAnalyzer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Difference analyzer for the extension descriptor model.
 */
@SuppressWarnings("rawtypes")
public class ExtensionModelDifferenceAnalyzer extends BaseDifferenceAnalyzer<ExtensionElement> {
    
    /**
     * Used for trace output in endAnalysis; lifecycle and begin/end timing messages go through
     * Timing.LOG instead.
     */
    private static final Logger LOG = LoggerFactory.getLogger(ExtensionModelDifferenceAnalyzer.class);

    /**
     * Checks grouped by the element kind they visit; a check with several interests sits in
     * several lists, and kinds that no check asked for have no entry at all.
     */
    private final Map<Check.Type, List<Check>> checksByInterest;
    /**
     * LIFO record of the kind each beginAnalysis call dispatched, so the endAnalysis that closes
     * it asks the same group of checks for their results even after nested elements were begun and
     * ended in between.
     */
    private final Deque<Check.Type> checkTypeStack = new ArrayDeque<>();

    /**
     * Creates a new instance
     *
     * @param analysisContext the analysis context to use
     * @param checks the model checks to execute
     */
    public ExtensionModelDifferenceAnalyzer(AnalysisContext analysisContext, Iterable<Check> checks) {
        // EnumMap keyed by Check.Type keeps lookups cheap and iterates in enum declaration order.
        this.checksByInterest = new EnumMap<>(Check.Type.class);

        // Each check is initialized exactly once with the shared context before being registered,
        // whatever number of interests it declares.
        checks.forEach(c -> {
            c.initialize(analysisContext);
            c.getInterest().forEach(i -> {
                // Lists are created lazily on the first check for an interest; checks run later in
                // the order they were supplied here, and a check listing the same interest twice
                // would be added and run twice.
                checksByInterest.computeIfAbsent(i, __ -> new ArrayList<>())
                        .add(c);
            });
        });
    }

    /**
     * Nothing is prepared at open; checks were already initialized in the constructor.
     */
    public void open() {
        Timing.LOG.debug("Opening difference analyzer.");
    }

    /**
     * Nothing is released at close; checks keep whatever state they hold.
     */
    public void close() {
        Timing.LOG.debug("Difference analyzer closed.");
    }

    /**
     * Begins the process of model comparison starting from the extension level.
     * <p>
     * Note that either the old or the new model can be <code>null</code>. That signifies addition or removal
     * of the element.
     *
     * @param oldElement The element before the change or <code>null</code> if it didn't exist before
     * @param newElement The element after the change or <code>null</code> if it doesn't exist after
     * the change.
     */
    @Override
    public void beginAnalysis(@Nullable ExtensionElement oldElement, @Nullable ExtensionElement newElement) {
        Timing.LOG.trace("Beginning analysis of {} and {}.", oldElement, newElement);

        // Branches are tried in order and the first class that both sides conform to wins, so an
        // element assignable to several of these classes is handled by the earliest one; when both
        // sides are null the extension branch matches. If no branch matches, nothing is pushed.
        if (conforms(oldElement, newElement, ExtensionModelElement.class)) {
            // The extension level is handled inline rather than through doRestrictedCheck, but it
            // pushes its type the same way so that endAnalysis can pop it.
            this.checkTypeStack.push(Check.Type.EXTENSION );

            // With no check registered for EXTENSION the loop runs zero times, but the pushed type
            // still pairs with the later pop.
            for (Check c : getChecks(Check.Type.EXTENSION )) {
                // Stats entries are keyed by the check's class name, so instances of the same
                // class share one timing record.
                Stats.of(c.getClass().getName()).start();
                c.visitExtension( (ExtensionModelElement) oldElement,
                        (ExtensionModelElement) newElement);
                // end takes both elements, so the timing is recorded against this pair, including
                // when one of them is null.
                Stats.of( (c.getClass().getName())).end(oldElement, newElement);
            }
        } else if (conforms(oldElement, newElement, StereotypeModelElement.class)) {
            // For an added or removed element only the present side decides the branch; for
            // example, old null with a new ErrorModelElement skips every earlier branch (assuming
            // the element is not also one of those classes) and reaches ERROR.
            doRestrictedCheck(oldElement, newElement, Check.Type.STEREOTYPE);
        }  else if (conforms(oldElement, newElement,  ErrorModelElement.class)) {
            doRestrictedCheck(oldElement, newElement, Check.Type.ERROR);
        } else if (conforms(oldElement, newElement, NotificationModelElement.class)) {
            doRestrictedCheck(oldElement, newElement, Check.Type.NOTIFICATION);
        } else if (conforms(oldElement, newElement, FunctionModelElement.class)) {
            doRestrictedCheck(oldElement, newElement, Check.Type.FUNCTION );
        } else if (conforms(oldElement, newElement, ExternalLibraryModelElement.class)) {
            doRestrictedCheck(oldElement, newElement, Check.Type.EXTERNAL_LIBRARY);
        } else if (conforms(oldElement, newElement, ImportedTypeElement.class)) {
            doRestrictedCheck(oldElement, newElement, Check.Type.IMPORTED_TYPE );
        } else if (conforms(oldElement, newElement, ObjectTypeElement.class)) {
            doRestrictedCheck(oldElement, newElement, Check.Type.OBJECT_TYPE );
        }else if (conforms(oldElement, newElement, SubTypeElement.class )) {
            doRestrictedCheck(oldElement, newElement, Check.Type.SUB_TYPE );
        } else if (conforms(oldElement, newElement, ConstructModelElement.class )) {
            doRestrictedCheck(oldElement, newElement, Check.Type.CONSTRUCT );
        } else if (conforms(oldElement, newElement, ConfigurationModelElement.class)) {
            doRestrictedCheck(oldElement, newElement, Check.Type.CONFIGURATION);
        } else if (conforms(oldElement, newElement, ConnectionProviderModelElement.class)) {
            doRestrictedCheck(oldElement, newElement, Check.Type.CONNECTION_PROVIDER);
        } else if (conforms(oldElement, newElement, NestedComponentModelElement.class)) {
            doRestrictedCheck(oldElement, newElement, Check.Type.NESTED_COMPONENT);
        } else if (conforms(oldElement, newElement, OperationModelElement.class)) {
            doRestrictedCheck(oldElement, newElement, Check.Type.OPERATION );
        } else if (conforms(oldElement, newElement, NestedRouteModelElement.class)) {
            doRestrictedCheck(oldElement, newElement, Check.Type.NESTED_ROUTE );
        } else if (conforms(oldElement, newElement, SourceModelElement.class)) {
            doRestrictedCheck(oldElement, newElement, Check.Type.SOURCE );
        } else if (conforms(oldElement, newElement, NestedChainModelElement.class)) {
            doRestrictedCheck(oldElement, newElement, Check.Type.NESTED_CHAIN );
        } else if (conforms(oldElement, newElement, SourceCallbackModelElement.class)) {
            doRestrictedCheck(oldElement, newElement, Check.Type.SOURCE_CALLBACK );
        } else if (conforms(oldElement, newElement, ParameterGroupModelElement.class)) {
            doRestrictedCheck(oldElement, newElement, Check.Type.PARAMETER_GROUP );
        } else if (conforms(oldElement, newElement, ParameterModelElement.class)) {
            doRestrictedCheck(oldElement, newElement, Check.Type.PARAMETER );
        } else if (conforms(oldElement, newElement, InputMetadataTypeElement.class)) {
            doRestrictedCheck(oldElement, newElement, Check.Type.INPUT_METADATA_TYPE );
        } else if (conforms(oldElement, newElement, OutputMetadataTypeElement.class)) {
            doRestrictedCheck(oldElement, newElement, Check.Type.OUTPUT_METADATA_TYPE );
        } else if (conforms(oldElement, newElement,
                OutputAttributesMetadataTypeElement.class)) {
            doRestrictedCheck(oldElement, newElement, Check.Type.OUTPUT_ATTRIBUTES_METADATA_TYPE );
        }
    }

    /**
     * Tests if the given elements conform to the given class. Either can be <code>null</code> which is treated as a conformance
     * to any type.
     */
    private <T> boolean conforms(Object oldElement, Object newElement, Class<T> cls) {
        // A null side counts as conforming, which is how additions and removals still reach the
        // checks; isAssignableFrom also accepts subclasses of cls.
        boolean oldConforms = oldElement == null || cls.isAssignableFrom(oldElement.getClass());
        boolean newConforms = newElement == null || cls.isAssignableFrom(newElement.getClass());
        return oldConforms && newConforms;
    }

    /**
     * Pushes the interest once, then calls the visit method for that interest on every check
     * registered for it, timing each call the same way the extension branch does.
     */
    private <T extends ExtensionElement> void doRestrictedCheck( T oldElement, T newElement, Check.Type interest) {
        this.checkTypeStack.push(interest );

        for (Check c : getChecks(interest)) {
            Stats.of(c.getClass().getName()).start();

            // Casting to the element class is valid because beginAnalysis only calls here after
            // conforms matched the class tied to this interest; a null side stays null through the
            // cast, so visitors receive null for the missing side.
            switch (interest) {
            case STEREOTYPE:
                c.visitStereotypeModel((StereotypeModelElement) oldElement, (StereotypeModelElement) newElement);
                break;
            case ERROR:
                c.visitError((ErrorModelElement) oldElement, (ErrorModelElement) newElement);
                break;
            case NOTIFICATION:
                c.visitNotification((NotificationModelElement) oldElement, (NotificationModelElement) newElement);
                break;
            case FUNCTION:
                c.visitFunction((FunctionModelElement) oldElement, (FunctionModelElement) newElement);
                break;
            case EXTERNAL_LIBRARY:
                c.visitExternalLibrary((ExternalLibraryModelElement) oldElement,
                        (ExternalLibraryModelElement) newElement);
                break;
            case IMPORTED_TYPE:
                c.visitImportedType((ImportedTypeElement) oldElement, (ImportedTypeElement) newElement);
                break;
            case OBJECT_TYPE:    
                c.visitObjectType( (ObjectTypeElement) oldElement, (ObjectTypeElement) newElement );
                break;
            case SUB_TYPE:    
                c.visitSubType( (SubTypeElement) oldElement, (SubTypeElement) newElement );
                break;
            case CONSTRUCT:
                c.visitConstruct((ConstructModelElement) oldElement, (ConstructModelElement) newElement);
                break;
            case CONFIGURATION:
                c.visitConfiguration((ConfigurationModelElement) oldElement, (ConfigurationModelElement) newElement);
                break;
            case CONNECTION_PROVIDER:
                c.visitConnectionProvider((ConnectionProviderModelElement) oldElement,
                        (ConnectionProviderModelElement) newElement);
                break;
            case NESTED_COMPONENT:
                c.visitNestedComponent((NestedComponentModelElement) oldElement, (NestedComponentModelElement) newElement);
                break;
            case OPERATION:
                c.visitOperation((OperationModelElement) oldElement, (OperationModelElement) newElement);
                break;
            case NESTED_ROUTE:
                c.visitNestedRoute((NestedRouteModelElement) oldElement, (NestedRouteModelElement) newElement);
                break;
            case SOURCE:
                c.visitSource((SourceModelElement) oldElement, (SourceModelElement) newElement);
                break;
            case NESTED_CHAIN:
                c.visitNestedChain((NestedChainModelElement) oldElement, (NestedChainModelElement) newElement);
                break;
            case SOURCE_CALLBACK:
                c.visitSourceCallback((SourceCallbackModelElement) oldElement, (SourceCallbackModelElement) newElement);
                break;
            case PARAMETER_GROUP:
                c.visitParameterGroup((ParameterGroupModelElement) oldElement, (ParameterGroupModelElement) newElement);
                break;
            case PARAMETER:
                c.visitParameter((ParameterModelElement) oldElement, (ParameterModelElement) newElement);
                break;
            case INPUT_METADATA_TYPE:
                c.visitInputMetadataType((InputMetadataTypeElement) oldElement, (InputMetadataTypeElement) newElement);
                break;
            case OUTPUT_METADATA_TYPE:
                c.visitOutputMetadataType((OutputMetadataTypeElement) oldElement, (OutputMetadataTypeElement) newElement);
                break;
            case OUTPUT_ATTRIBUTES_METADATA_TYPE:
                c.visitOutputAttributesMetadataType((OutputAttributesMetadataTypeElement) oldElement,
                        (OutputAttributesMetadataTypeElement) newElement);
                break;
            default:
                this.checkTypeStack.push(Check.Type.NONE);
                break;
            }

            // The timing is closed after the visit returns normally; if a visit throws, end is not
            // reached for that check.
            Stats.of(c.getClass().getName()).end(oldElement, newElement);
        }
    }

    /**
     * Returns the registered list itself, not a copy, or an empty immutable list when no check
     * declared this interest.
     */
    private List<Check> getChecks(Check.Type interest) {
        List<Check> checks = this.checksByInterest.get(interest);
        return checks == null ? Collections.emptyList()
                : checks;
    }

    /**
     * Closes the element pair opened by the matching beginAnalysis, collecting from each check
     * registered under the popped interest the differences it gathered through visitEnd; both
     * elements are attached to the returned Report.
     */
    @Override
    public Report endAnalysis(@Nullable ExtensionElement oldElement, @Nullable ExtensionElement newElement) {
        Timing.LOG.trace("Ending analysis of {} and {}.", oldElement, newElement);
        // The type derived here is only logged; which checks are asked for results comes from the
        // stack, not from this value.
        Check.Type elementsType = getCheckType(oldElement, newElement);

        LOG.trace("Check.Type identified: {}", elementsType);

        List<Difference> differences = new ArrayList<>();

        // Takes the type pushed by the most recent unclosed beginAnalysis; with the stack empty,
        // ArrayDeque.pop throws NoSuchElementException.
        Check.Type lastInterest = this.checkTypeStack.pop();

        // Each check is asked once per end call, in registration order, so a check must keep its
        // findings between its visit and visitEnd and hand them over here.
        for (Check c : getChecks(lastInterest)) {
            List<Difference> p = c.visitEnd();
            // A null result means the check found nothing, and it is skipped rather than added.
            if (p != null) {
                differences.addAll(p);
            }
        }

        // An empty list still yields a Report, one per analyzed pair.
        return new Report(differences, oldElement, newElement);
    }

    /**
     * Prefers the old element's kind and falls back to the new one; for example, old null and a
     * new OperationModelElement gives OPERATION, while two nulls give null.
     */
    private Check.Type getCheckType(ExtensionElement oldElement, ExtensionElement newElement) {
        if (oldElement != null) {
            return getCheckType(oldElement);
        }
        if (newElement != null) {
            return getCheckType(newElement);
        }

        return null;
    }

    /**
     * Tests the element against each kind in a fixed order and returns the first match, so an
     * element that is an instance of several of these types gets the earliest type in the list.
     */
    private Check.Type getCheckType(ExtensionElement element ) {
        if (element instanceof ExtensionModelElement) {
            return Check.Type.EXTENSION;
        }
        if (element instanceof StereotypeModelElement) {
            return Check.Type.STEREOTYPE;
        }
        if (element instanceof ErrorModelElement) {
            return Check.Type.ERROR;
        }
        if (element instanceof NotificationModelElement) {
            return Check.Type.NOTIFICATION;
        }
        if (element instanceof FunctionModelElement) {
            return Check.Type.FUNCTION;
        }
        if (element instanceof ExternalLibraryModelElement) {
            return Check.Type.EXTERNAL_LIBRARY;
        }
        if (element instanceof ImportedTypeElement) {
            return Check.Type.IMPORTED_TYPE;
        }
        if (element instanceof ObjectTypeElement) {
            return Check.Type.OBJECT_TYPE;
        }
        if (element instanceof SubTypeElement) {
            return Check.Type.SUB_TYPE;
        }
        if (element instanceof ConstructModel) {
            return Check.Type.CONSTRUCT;
        }
        if (element instanceof ConfigurationModelElement) {
            return Check.Type.CONFIGURATION;
        }
        if (element instanceof ConnectionProviderModelElement) {
            return Check.Type.CONNECTION_PROVIDER;
        }
        if (element instanceof ConstructModelElement) {
            return Check.Type.CONSTRUCT;
        }
        if (element instanceof NestedComponentModelElement) {
            return Check.Type.NESTED_COMPONENT;
        }
        if (element instanceof OperationModelElement) {
            return Check.Type.OPERATION;
        }
        if (element instanceof NestedRouteModelElement) {
            return Check.Type.NESTED_ROUTE;
        }
        if (element instanceof SourceModelElement) {
            return Check.Type.SOURCE;
        }
        if (element instanceof NestedChainModelElement) {
            return Check.Type.NESTED_CHAIN;
        }
        if (element instanceof SourceCallbackModelElement) {
            return Check.Type.SOURCE_CALLBACK;
        }
        if (element instanceof ParameterGroupModelElement) {
            return Check.Type.PARAMETER_GROUP;
        }
        if (element instanceof ParameterModelElement) {
            return Check.Type.PARAMETER;
        }
        if (element instanceof InputMetadataTypeElement) {
            return Check.Type.INPUT_METADATA_TYPE;
        }
        if (element instanceof OutputMetadataTypeElement) {
            return Check.Type.OUTPUT_METADATA_TYPE;
        }
        if (element instanceof OutputAttributesMetadataTypeElement) {
            return Check.Type.OUTPUT_ATTRIBUTES_METADATA_TYPE;
        }

        // Reached for an element of none of the listed types; the caller only logs the result, so
        // null does no harm there.
        return null;
    }
}

/*
 * Detects a change in the type of input, output or output-attributes metadata between two
 * versions. The three visitors all delegate to one shared method. That method flags a pair when
 * the unique type names differ. doEnd then pops the flag and builds one difference. The difference
 * carries both unique names, plus each side's type id and class name when the annotations exist.
 */
package org.mule.extensions.revapi.analyzer.checks.metadata;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import org.mule.extensions.revapi.analyzer.checks.Check;
import org.mule.extensions.revapi.analyzer.checks.CheckBase;
import org.mule.extensions.revapi.code.Code;
import org.mule.extensions.revapi.model.AbstractMetadataTypeElement;
import org.mule.extensions.revapi.model.InputMetadataTypeElement;
import org.mule.extensions.revapi.model.OutputAttributesMetadataTypeElement;
import org.mule.extensions.revapi.model.OutputMetadataTypeElement;
import org.mule.extensions.revapi.model.utils.MetadataTypeUtils;
import org.mule.metadata.api.annotation.TypeIdAnnotation;
import org.mule.metadata.java.api.annotation.ClassInformationAnnotation;
import org.revapi.Difference;

public class TypeChanged extends CheckBase {

  @Override
  public EnumSet<Check.Type> getInterest() {
    // Subscribing to these three kinds is what routes those elements to the visitor overrides
    // below. Other element kinds never reach this check.
    return EnumSet.of(Check.Type.INPUT_METADATA_TYPE, Check.Type.OUTPUT_METADATA_TYPE, Check.Type.OUTPUT_ATTRIBUTES_METADATA_TYPE);
  }

  /**
   * The input, output and output-attributes visitors each forward to the same comparison. The
   * three metadata kinds are treated the same way.
   */
  @Override
  protected void doVisitInputMetadataType(@Nullable InputMetadataTypeElement oldElement, @Nullable InputMetadataTypeElement newElement) {
    doVisitMetadataType(oldElement, newElement);
  }

  @Override
  protected void doVisitOutputMetadataType(@Nullable OutputMetadataTypeElement oldElement, @Nullable OutputMetadataTypeElement newElement) {
    doVisitMetadataType(oldElement, newElement);
  }

  @Override
  protected void doVisitOutputAttributesMetadataType(@Nullable OutputAttributesMetadataTypeElement oldElement, @Nullable OutputAttributesMetadataTypeElement newElement) {
    doVisitMetadataType(oldElement, newElement);
  }

  /**
   * The parameters are the common supertype, so a single comparison serves all three metadata
   * element kinds.
   */
  private void doVisitMetadataType(AbstractMetadataTypeElement oldElement, AbstractMetadataTypeElement newElement) {
    // Pairs that fail the accessibility check are skipped. The getType calls below rely on this
    // guard to leave only pairs whose two sides can both be read.
    if (!isBothAccessible(oldElement, newElement)) {
      return;
    }

    String oldUniqueTypeName = MetadataTypeUtils.getUniqueTypeName(oldElement.getType());
    String newUniqueTypeName = MetadataTypeUtils.getUniqueTypeName(newElement.getType());
    // The comparison uses exact string equality of the unique names. Names differing in any
    // character flag the pair. Types with equal names but other differences, such as annotations,
    // are not flagged here.
    if (!oldUniqueTypeName.equals(newUniqueTypeName)) {
      pushActive(oldElement, newElement);
    }
  }

  @Override
  protected List<Difference> doEnd() {
    // A null result means the current element was not flagged, so nothing is reported.
    CheckBase.ActiveElements<AbstractMetadataTypeElement> types = popIfActive();
    if (types == null) {
      return null;
    }

    // The unique names are computed again here because only the elements were stored when the pair
    // was pushed, not the names.
    String oldUniqueTypeName = MetadataTypeUtils.getUniqueTypeName(types.oldElement.getType());
    String newUniqueTypeName = MetadataTypeUtils.getUniqueTypeName(types.newElement.getType());
    // Each annotation lookup falls back to null when the annotation is absent. A type without a
    // type id or class information still produces the difference, with null under that key.
    return Collections.singletonList(createDifference(Code.TYPE_CHANGED, Code.attachmentsFor(types.oldElement, types.newElement,
                                                                       "oldMetadataType", oldUniqueTypeName,
                                                                       "newMetadataType", newUniqueTypeName,
                                                                       "oldTypeId", types.oldElement.getType()
                                                                           .getAnnotation(TypeIdAnnotation.class)
                                                                           .map(typeIdAnnotation -> typeIdAnnotation.getValue())
                                                                           .orElse(null),
                                                                       "oldClassInformation", types.oldElement.getType()
                                                                           .getAnnotation(ClassInformationAnnotation.class)
                                                                           .map(classInformationAnnotation -> classInformationAnnotation.getClassname())
                                                                           .orElse(null),
                                                                       "newTypeId", types.newElement.getType()
                                                                           .getAnnotation(TypeIdAnnotation.class)
                                                                           .map(typeIdAnnotation -> typeIdAnnotation.getValue())
                                                                           .orElse(null),
                                                                       "newClassInformation", types.newElement.getType()
                                                                           .getAnnotation(ClassInformationAnnotation.class)
                                                                           .map(classInformationAnnotation -> classInformationAnnotation.getClassname())
                                                                           .orElse(null))));
  }
}

/*
 * Runs a full Revapi analysis over pairs of JSON extension models and gathers every difference
 * through CollectingReporter. Each test compares sorted attachment values or severities per code,
 * so both a missing and a doubled difference fail. Swapping the old and new models turns checks
 * for additions into checks for removals. The last test reads the failure of an analysis whose new
 * archive does not exist.
 */
package org.mule.extensions.revapi.analyzer;

import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toList;
import static java.util.stream.Collectors.toSet;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.Test;
import org.revapi.API;
import org.revapi.AnalysisContext;
import org.revapi.AnalysisResult;
import org.revapi.CompatibilityType;
import org.revapi.Difference;
import org.revapi.DifferenceSeverity;
import org.revapi.Revapi;
import org.revapi.base.CollectingReporter;
import org.revapi.base.FileArchive;

/**
 * Runs Revapi, as its host does, on the extension models under src/test/resources/models: base.json,
 * changed.json, which changes a little of each kind, and other.json, another extension.
 */
public class ExtensionModelAnalyzerTest {

  @Test
  public void equalModelsGiveNoDifference() throws Exception {
    assertEquals(asList(), differences("base.json", "base.json"));
  }

  @Test
  public void componentsAddedAndRemoved() throws Exception {
    List<Difference> differences = differences("base.json", "changed.json");
    // Element strings run from inner to outer, joined by @. A subtype entry gives its base, then
    // its subtypes after <-, so a changed subtype set shows as one removal plus one addition.
    assertEquals(sorted("connectionProvider oauth", "parameter port @ parameterGroup General @ configuration config",
                     "source poller", "sourceCallback onError", "parameterGroup Options @ construct flow", "error ACME:TIMEOUT",
                     "notification ACME:STOPPED", "function parse", "importedType org.other.City",
                     "subType com.acme.Person <- com.acme.Employee,com.acme.Manager"),
                 attachments(differences, "extension.component.added", "newElement"));
    assertEquals(sorted("parameterGroup Advanced @ configuration config", "nestedChain otherwise", "nestedComponent processor",
                     "subType com.acme.Person <- com.acme.Employee"),
                 attachments(differences, "extension.component.removed", "oldElement"));

    // Against another extension, no component is added or removed except the extension itself.
    differences = differences("base.json", "other.json");
    assertEquals(sorted("extension Other"), attachments(differences, "extension.component.added", "newElement"));
    assertEquals(sorted("extension Acme"), attachments(differences, "extension.component.removed", "oldElement"));
  }

  @Test
  public void configurationAddedAndRemoved() throws Exception {
    assertEquals(sorted("admin"), attachments(differences("base.json", "changed.json"), "extension.configuration.added", "name"));
    assertEquals(sorted("admin"), attachments(differences("changed.json", "base.json"), "extension.configuration.removed", "name"));
  }

  @Test
  public void operationAddedAndRemoved() throws Exception {
    List<Difference> differences = differences("base.json", "changed.json");
    assertEquals(sorted("update"), attachments(differences, "extension.operation.added", "name"));
    assertEquals(sorted("delete"), attachments(differences, "extension.operation.removed", "name"));
  }

  @Test
  public void stereotypeAddedAndRemoved() throws Exception {
    List<Difference> differences = differences("base.json", "changed.json");
    assertEquals(sorted("ACME:TOPIC"), attachments(differences, "extension.stereotype.added", "name"));
    assertEquals(sorted("ACME:QUEUE"), attachments(differences, "extension.stereotype.removed", "name"));
  }

  @Test
  public void externalLibraryAddedRequiredOrOptionalAndRemoved() throws Exception {
    List<Difference> differences = differences("base.json", "changed.json");
    assertEquals(sorted("acme-native"), attachments(differences, "extension.externalLibrary.requiredAdded", "name"));
    assertEquals(sorted("acme-extras"), attachments(differences, "extension.externalLibrary.added", "name"));
    // acme-native comes as requiredAdded with BREAKING and acme-extras as plain added with
    // NON_BREAKING, yet both are plain removed once the models are swapped.
    assertEquals(EnumSet.of(DifferenceSeverity.BREAKING), severities(differences, "extension.externalLibrary.requiredAdded"));
    assertEquals(EnumSet.of(DifferenceSeverity.NON_BREAKING), severities(differences, "extension.externalLibrary.added"));
    assertEquals(sorted("acme-native", "acme-extras"),
                 attachments(differences("changed.json", "base.json"), "extension.externalLibrary.removed", "name"));
  }

  @Test
  public void objectTypeAddedRemovedAndChanged() throws Exception {
    List<Difference> differences = differences("base.json", "changed.json");
    assertEquals(sorted("com.acme.Invoice"), attachments(differences, "extension.objectType.added", "typeId"));
    assertEquals(sorted("com.acme.Order"), attachments(differences, "extension.objectType.removed", "typeId"));
    // A changed object type is named through its newElement and is only POTENTIALLY_BREAKING.
    assertEquals(sorted("type com.acme.Person"), attachments(differences, "extension.objectType.changed", "newElement"));
    assertEquals(EnumSet.of(DifferenceSeverity.POTENTIALLY_BREAKING), severities(differences, "extension.objectType.changed"));
  }

  @Test
  public void metadataTypeChanged() throws Exception {
    List<Difference> differences = differences("base.json", "changed.json");
    assertEquals(sorted("input metadataType @ parameter host @ parameterGroup General @ configuration config",
                     "output metadataType @ operation get", "outputAttributes metadataType @ operation get"),
                 attachments(differences, "extension.metadataType.changed", "newElement"));
    // The names take the getUniqueTypeName form, so an array carries its item type: Array<String>
    // to Array<Number> counts as a change.
    assertEquals(sorted("String", "Array<String>", "com.acme.Attributes"),
                 attachments(differences, "extension.metadataType.changed", "oldMetadataType"));
    assertEquals(sorted("Number", "Array<Number>", "com.acme.HttpAttributes"),
                 attachments(differences, "extension.metadataType.changed", "newMetadataType"));
    // Types without a type id or class information give null for that key, and sorted puts those
    // nulls first.
    assertEquals(sorted(null, null, "com.acme.Attributes"), attachments(differences, "extension.metadataType.changed", "oldTypeId"));
    assertEquals(sorted(null, null, "com.acme.HttpAttributes"),
                 attachments(differences, "extension.metadataType.changed", "newClassInformation"));
  }

  @Test
  public void unreadableArchiveStopsTheAnalysis() throws Exception {
    // Reading missing.json fails, yet analyze still returns a result, which holds the failure.
    try (AnalysisResult result = analyze("base.json", "missing.json")) {
      Throwable failure = result.getFailure();
      // Walks the cause chain to the IllegalArgumentException; if none is found, the walk reaches
      // null and ends in NullPointerException.
      while (!(failure instanceof IllegalArgumentException)) {
        failure = failure.getCause();
      }
      assertEquals("Failed to read archive missing.json as extension model archive file.", failure.getMessage());
    }
  }

  /**
   * Loads every Revapi extension visible to the thread context class loader, so the analyzer must
   * be on the test class path. Model paths are relative to the working directory, and the caller
   * must close the result.
   */
  private static AnalysisResult analyze(String oldModel, String newModel) {
    Revapi revapi = Revapi.builder().withAllExtensionsFromThreadContextClassLoader()
        .withReporters(CollectingReporter.class).build();
    return revapi.analyze(AnalysisContext.builder(revapi)
        .withOldAPI(API.of(new FileArchive(new File("src/test/resources/models", oldModel))).build())
        .withNewAPI(API.of(new FileArchive(new File("src/test/resources/models", newModel))).build())
        .build());
  }

  private static List<Difference> differences(String oldModel, String newModel) throws Exception {
    try (AnalysisResult result = analyze(oldModel, newModel)) {
      // Rethrows an analysis failure before reports are read, so a broken run is never read as
      // having no differences. The list is built before the result closes.
      result.throwIfFailed();
      return result.getExtensions().getFirstExtension(CollectingReporter.class, null).getReports().stream()
          .flatMap(report -> report.getDifferences().stream()).collect(toList());
    }
  }

  /**
   * The values of the attachment in the differences of the code, sorted, so that a doubled
   * difference shows.
   */
  private static List<String> attachments(List<Difference> differences, String code, String key) {
    // A difference that lacks the key contributes null.
    return sorted(differences.stream().filter(d -> d.code.equals(code)).map(d -> d.attachments.get(key)));
  }

  private static Set<DifferenceSeverity> severities(List<Difference> differences, String code) {
    // Gathers the binary and the source severity of every matching difference into one set: a set
    // of one value means they all agree, and no match gives an empty set.
    return differences.stream().filter(d -> d.code.equals(code))
        .flatMap(d -> asList(d.classification.get(CompatibilityType.BINARY), d.classification.get(CompatibilityType.SOURCE)).stream())
        .collect(toSet());
  }

  private static List<String> sorted(String... values) {
    return sorted(Stream.of(values));
  }

  private static List<String> sorted(Stream<String> values) {
    // nullsFirst lets absent attachments sort, and the expected lists go through the same sort, so
    // the order of expected values does not matter.
    return values.sorted(Comparator.nullsFirst(Comparator.naturalOrder())).collect(toList());
  }
}

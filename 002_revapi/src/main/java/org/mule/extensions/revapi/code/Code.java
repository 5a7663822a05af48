/*
 * Each constant pairs a difference code with one severity. createDifference turns a constant and
 * its attachments into a Revapi Difference, with name and description read from the messages
 * bundle in this package. attachmentsFor builds an ordered map of the shape createDifference
 * takes.
 */
package org.mule.extensions.revapi.code;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.Nullable;

import org.mule.extensions.revapi.model.ExtensionElement;
import org.revapi.CompatibilityType;
import org.revapi.Difference;
import org.revapi.DifferenceSeverity;

/**
 * The differences the checks report. Each has its code, a name and description in the messages
 * bundle beside this class, and the same severity for binary and source compatibility.
 */
public enum Code {
  COMPONENT_ADDED("extension.component.added", DifferenceSeverity.NON_BREAKING),
  COMPONENT_REMOVED("extension.component.removed", DifferenceSeverity.BREAKING),
  CONFIGURATION_ADDED("extension.configuration.added", DifferenceSeverity.NON_BREAKING),
  CONFIGURATION_REMOVED("extension.configuration.removed", DifferenceSeverity.BREAKING),
  OPERATION_ADDED("extension.operation.added", DifferenceSeverity.NON_BREAKING),
  OPERATION_REMOVED("extension.operation.removed", DifferenceSeverity.BREAKING),
  STEREOTYPE_ADDED("extension.stereotype.added", DifferenceSeverity.NON_BREAKING),
  STEREOTYPE_REMOVED("extension.stereotype.removed", DifferenceSeverity.BREAKING),
  EXTERNAL_LIBRARY_ADDED("extension.externalLibrary.added", DifferenceSeverity.NON_BREAKING),
  EXTERNAL_LIBRARY_REQUIRED_ADDED("extension.externalLibrary.requiredAdded", DifferenceSeverity.BREAKING),
  EXTERNAL_LIBRARY_REMOVED("extension.externalLibrary.removed", DifferenceSeverity.BREAKING),
  OBJECT_TYPE_ADDED("extension.objectType.added", DifferenceSeverity.NON_BREAKING),
  OBJECT_TYPE_REMOVED("extension.objectType.removed", DifferenceSeverity.BREAKING),
  OBJECT_TYPE_CHANGED("extension.objectType.changed", DifferenceSeverity.POTENTIALLY_BREAKING),
  TYPE_CHANGED("extension.metadataType.changed", DifferenceSeverity.BREAKING);

  /**
   * Serves as the difference's code and as the prefix of both message keys, code + ".name" and
   * code + ".description".
   */
  private final String code;
  private final DifferenceSeverity severity;

  Code(String code, DifferenceSeverity severity) {
    this.code = code;
    this.severity = severity;
  }

  /**
   * Each "{key}" in the description is replaced by the value of that attachment.
   */
  public Difference createDifference(LinkedHashMap<String, String> attachments, Locale locale) {
    // The bundle is looked up on every call. A missing bundle, or a missing name or description
    // key, throws MissingResourceException.
    ResourceBundle messages = ResourceBundle.getBundle(Code.class.getPackage().getName() + ".messages", locale);
    String description = messages.getString(code + ".description");
    // Replacement is plain text, in map order, once per attachment: "{name} added" with
    // name=update becomes "update added". A null value is written as the text null, and a
    // placeholder with no attachment stays as written.
    for (Map.Entry<String, String> attachment : attachments.entrySet()) {
      description = description.replace("{" + attachment.getKey() + "}", String.valueOf(attachment.getValue()));
    }
    // Binary and source compatibility always get the same severity, and the whole attachment map
    // travels with the difference.
    return Difference.builder()
        .withCode(code)
        .withName(messages.getString(code + ".name"))
        .withDescription(description)
        .addClassification(CompatibilityType.BINARY, severity)
        .addClassification(CompatibilityType.SOURCE, severity)
        .addAttachments(attachments)
        .build();
  }

  /**
   * The elements that are present, under "oldElement" and "newElement", then the given keys and
   * values in order. A value may be null.
   */
  public static LinkedHashMap<String, String> attachmentsFor(@Nullable ExtensionElement oldElement,
                                                            @Nullable ExtensionElement newElement,
                                                            String... keysAndValues) {
    // Insertion order puts oldElement before newElement, and both before the pairs. A repeated key
    // keeps its first position but takes its last value.
    LinkedHashMap<String, String> attachments = new LinkedHashMap<>();
    if (oldElement != null) {
      attachments.put("oldElement", oldElement.getFullHumanReadableString());
    }
    if (newElement != null) {
      attachments.put("newElement", newElement.getFullHumanReadableString());
    }
    // Pairs are read two at a time and a trailing odd key is dropped: ("name", "update", "extra")
    // adds only name=update.
    for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
      attachments.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    return attachments;
  }
}

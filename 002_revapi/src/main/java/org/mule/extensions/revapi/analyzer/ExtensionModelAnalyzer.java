package org.mule.extensions.revapi.analyzer;

import java.util.ServiceLoader;

import org.mule.extensions.revapi.analyzer.checks.Check;
import org.mule.extensions.revapi.model.ExtensionElement;
import org.revapi.API;
import org.revapi.AnalysisContext;
import org.revapi.ArchiveAnalyzer;
import org.revapi.CorrespondenceComparatorDeducer;
import org.revapi.DifferenceAnalyzer;
import org.revapi.base.BaseApiAnalyzer;

/**
 * Revapi analyzer for Mule extension models; difference checks are found through ServiceLoader and
 * passed to each difference analyzer.
 */
public class ExtensionModelAnalyzer extends BaseApiAnalyzer<ExtensionElement> {

  private AnalysisContext analysisContext;
  /**
   * Loaded once per analyzer instance; the iterable is shared by every difference analyzer this
   * instance creates.
   */
  private final Iterable<Check> checks = serviceLoad(Check.class);

  private static <T> Iterable<T> serviceLoad(Class<T> type) {
    // Uses this class's loader, so only Check implementations visible to it are found.
    return ServiceLoader.load(type, ExtensionModelAnalyzer.class.getClassLoader());
  }


  @Override
  public CorrespondenceComparatorDeducer<ExtensionElement> getCorrespondenceDeducer() {

    // Elements are ordered by their own compareTo, by kind and then by name, so only elements of
    // the same kind and name are paired. (Edit distance would pair a removed element with an
    // added one of another kind in its place.)
    return CorrespondenceComparatorDeducer.naturalOrder();
  }

  @Override
  public void initialize(AnalysisContext analysisContext) {
    // Kept for the difference analyzers, which are created later with this context.
    this.analysisContext = analysisContext;
  }

  @Override
  public ArchiveAnalyzer<ExtensionElement> getArchiveAnalyzer(API api) {
    return new ExtensionModelArchiveAnalyzer(this, api);
  }

  @Override
  public String getExtensionId() {
    return "revapi.mule-sdk-extension-model";
  }

  @Override
  public DifferenceAnalyzer<ExtensionElement> getDifferenceAnalyzer(ArchiveAnalyzer<ExtensionElement> oldArchive, ArchiveAnalyzer<ExtensionElement> newArchive) {
    return new ExtensionModelDifferenceAnalyzer(analysisContext, checks);
  }
}

package org.mule.extensions.revapi.analyzer;

import java.util.Comparator;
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

    // When either side is empty there is nothing to pair, so elements are ordered by their own
    // compareTo.
    return (l1, l2) -> {

      if (l1.isEmpty() || l2.isEmpty()) {
        return Comparator.naturalOrder();
      } else {

        // Edit distance pairs elements whose compareTo is zero, so the sorted lists line up with
        // minimal inserts and removals.
        Comparator<? super ExtensionElement> diff = CorrespondenceComparatorDeducer
            .<ExtensionElement>editDistance((a,b) -> a.compareTo(b) == 0)
            .sortAndGetCorrespondenceComparator(l1, l2);

        // elements of the same kind are compared directly, others by edit distance
        return (e1,e2) -> {
          if(e1.getClass().equals(e2.getClass())) {
            return e1.compareTo(e2);
          } else {
            return diff.compare(e1,e2);
          }
        };
      }
    };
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

import java.io.File;

import org.revapi.API;
import org.revapi.AnalysisContext;
import org.revapi.AnalysisResult;
import org.revapi.Difference;
import org.revapi.Report;
import org.revapi.Revapi;
import org.revapi.base.CollectingReporter;
import org.revapi.base.FileArchive;

/**
 * Does the host's part: runs Revapi, with the extensions found on the class path, on the old and
 * the new extension model files given on the command line, and prints each difference found.
 */
public class CompareModels {

  public static void main(String[] args) throws Exception {
    // Analyzers are found through the thread context class loader, so the extension model analyzer
    // must be on the class path. CollectingReporter keeps the reports in memory so they can be
    // read after the analysis.
    Revapi revapi = Revapi.builder().withAllExtensionsFromThreadContextClassLoader()
        .withReporters(CollectingReporter.class).build();

    AnalysisContext context = AnalysisContext.builder(revapi)
        .withOldAPI(API.of(new FileArchive(new File(args[0]))).build())
        .withNewAPI(API.of(new FileArchive(new File(args[1]))).build())
        .build();

    try (AnalysisResult result = revapi.analyze(context)) {
      // A failed analysis, such as one with an unreadable archive, is recorded in the result
      // rather than thrown. This call raises it before any report is read.
      result.throwIfFailed();
      CollectingReporter reporter = result.getExtensions().getFirstExtension(CollectingReporter.class, null);
      for (Report report : reporter.getReports()) {
        for (Difference difference : report.getDifferences()) {
          System.out.println(difference.code + " " + difference.classification + ": " + difference.description);
          System.out.println("    " + difference.attachments);
        }
      }
    }
  }
}

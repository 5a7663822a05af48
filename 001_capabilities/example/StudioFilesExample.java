/*
 * Builds a Studio capability whose editors, plugin and category files are the first three
 * command-line arguments. It prints what the Studio factory returns for each file of an extension
 * with that capability, and for an extension without it, then prints the return class of an empty
 * DataSense operation subclass.
 */
import java.io.File;

import com.google.common.base.Optional;
import org.mule.extensions.capabilities.datasense.DataSenseOperation;
import org.mule.extensions.capabilities.studio.CustomMuleExtensionStudioCapability;
import org.mule.extensions.capabilities.studio.MuleExtensionStudioFactory;
import org.mule.extensions.introspection.MuleExtension;

/**
 * Does the caller's part: an extension whose Studio capability holds the editors, plugin and
 * category files given on the command line, an extension without that capability, and a DataSense
 * operation.
 */
public class StudioFilesExample {

  public static void main(String[] args) {
    // Each getter reads its argument only when it is called, not when the capability is built.
    CustomMuleExtensionStudioCapability studio = new CustomMuleExtensionStudioCapability() {
      public Optional<File> getEditorsFile() {
        return Optional.of(new File(args[0]));
      }

      public Optional<File> getPluginXmlFile() {
        return Optional.of(new File(args[1]));
      }

      public Optional<File> getCategoryXmlFile() {
        return Optional.of(new File(args[2]));
      }
    };

    MuleExtension withStudio = extensionWith(studio);
    System.out.println("editors file:  " + MuleExtensionStudioFactory.generateEditorFile(withStudio));
    System.out.println("plugin file:   " + MuleExtensionStudioFactory.generatePluginFile(withStudio));
    System.out.println("category file: " + MuleExtensionStudioFactory.generateCategoryFile(withStudio));
    System.out.println("editors file of an extension without Studio capability: "
        + MuleExtensionStudioFactory.generateEditorFile(extensionWith(null)));

    DataSenseOperation operation = new DataSenseOperation() {};
    System.out.println("DataSense operation returns: " + operation.returnClass().getName());
  }

  /**
   * getCapability casts only when the held object is an instance of the requested type, so
   * extensionWith(null) yields an absent Optional for every type.
   */
  private static MuleExtension extensionWith(Object capability) {
    return new MuleExtension() {
      public <T> Optional<T> getCapability(Class<T> capabilityType) {
        return capabilityType.isInstance(capability) ? Optional.of(capabilityType.cast(capability)) : Optional.<T>absent();
      }
    };
  }
}

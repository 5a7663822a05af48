package org.mule.extensions.capabilities.studio;

import java.io.File;

import org.mule.extensions.introspection.MuleExtension;

/**
 * Singleton class to handle operations between a Mule extension and its Studio capability.
 */

public class MuleExtensionStudioFactory {

  /**
   * Created eagerly at class load, so getInstance needs no locking and always returns this same
   * object.
   */
  private static MuleExtensionStudioFactory ourInstance = new MuleExtensionStudioFactory();

  public static MuleExtensionStudioFactory getInstance() {
    return ourInstance;
  }

  /**
   * Private so the static field holds the only instance.
   */
  private MuleExtensionStudioFactory() {}

  /**
   * Obtains the editor file for a Mule Extension if it is present and its capability studio is defined
   */
  public static File generateEditorFile(MuleExtension muleExtension){
    // Returns null, not an absent Optional, when the extension lacks this capability or its
    // editors file is absent.
    if(muleExtension.getCapability(CustomMuleExtensionStudioCapability.class).isPresent()){
      CustomMuleExtensionStudioCapability custom = muleExtension.getCapability(CustomMuleExtensionStudioCapability.class).get();
      if (custom.getEditorsFile().isPresent()){
        return custom.getEditorsFile().get();
      }
    }
    return null;
  }

  /**
   * Obtains the plugin file for a Mule Extension if it is present and its capability studio is defined
   */
  public static File generatePluginFile(MuleExtension muleExtension){
    // Same lookup as generateEditorFile, but reads the plugin XML file.
    if(muleExtension.getCapability(CustomMuleExtensionStudioCapability.class).isPresent()){
      CustomMuleExtensionStudioCapability custom = muleExtension.getCapability(CustomMuleExtensionStudioCapability.class).get();
      if (custom.getPluginXmlFile().isPresent()){
        return custom.getPluginXmlFile().get();
      }
    }
    return null;
  }

  /**
   * Obtains the category file for a Mule Extension if it is present and its capability studio is defined
   */
  public static File generateCategoryFile(MuleExtension muleExtension){
    // Same lookup as generateEditorFile, but reads the category XML file.
    if(muleExtension.getCapability(CustomMuleExtensionStudioCapability.class).isPresent()){
      CustomMuleExtensionStudioCapability custom = muleExtension.getCapability(CustomMuleExtensionStudioCapability.class).get();
      if (custom.getCategoryXmlFile().isPresent()){
        return custom.getCategoryXmlFile().get();
      }
    }
    return null;
  }
}

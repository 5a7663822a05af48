/*
 * Checks the Studio factory against three extensions built here: one whose Studio capability
 * returns all three files, one whose capability returns none, and one with no capability at all.
 * Each generate method should hand back the capability's file when it is present and null
 * otherwise. getInstance should give the same object on every call.
 */
package org.mule.extensions.capabilities.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;

import com.google.common.base.Optional;
import org.junit.Test;
import org.mule.extensions.introspection.MuleExtension;

public class MuleExtensionStudioFactoryTest {

  private static final File EDITORS = new File("editors.xml");
  private static final File PLUGIN = new File("plugin.xml");
  private static final File CATEGORY = new File("category.xml");

  @Test
  public void givesTheFilesOfTheStudioCapabilityAndNullWhenAbsent() {
    MuleExtension withFiles = extensionWith(studio(Optional.of(EDITORS), Optional.of(PLUGIN), Optional.of(CATEGORY)));
    assertEquals(EDITORS, MuleExtensionStudioFactory.generateEditorFile(withFiles));
    assertEquals(PLUGIN, MuleExtensionStudioFactory.generatePluginFile(withFiles));
    assertEquals(CATEGORY, MuleExtensionStudioFactory.generateCategoryFile(withFiles));

    MuleExtension withoutFiles = extensionWith(studio(Optional.absent(), Optional.absent(), Optional.absent()));
    assertNull(MuleExtensionStudioFactory.generateEditorFile(withoutFiles));
    assertNull(MuleExtensionStudioFactory.generatePluginFile(withoutFiles));
    assertNull(MuleExtensionStudioFactory.generateCategoryFile(withoutFiles));

    MuleExtension withoutCapability = extensionWith(null);
    assertNull(MuleExtensionStudioFactory.generateEditorFile(withoutCapability));
    assertNull(MuleExtensionStudioFactory.generatePluginFile(withoutCapability));
    assertNull(MuleExtensionStudioFactory.generateCategoryFile(withoutCapability));

    // Two calls returning the same reference is the only singleton check made.
    assertSame(MuleExtensionStudioFactory.getInstance(), MuleExtensionStudioFactory.getInstance());
  }

  /**
   * Returns the given Optionals unchanged, so each case controls the presence of each file on its
   * own.
   */
  private static CustomMuleExtensionStudioCapability studio(Optional<File> editors, Optional<File> plugin, Optional<File> category) {
    return new CustomMuleExtensionStudioCapability() {
      @Override
      public Optional<File> getEditorsFile() {
        return editors;
      }

      @Override
      public Optional<File> getPluginXmlFile() {
        return plugin;
      }

      @Override
      public Optional<File> getCategoryXmlFile() {
        return category;
      }
    };
  }

  /**
   * A null capability fails isInstance for every class, so this extension reports no capability of
   * any type, Studio included.
   */
  private static MuleExtension extensionWith(Object capability) {
    return new MuleExtension() {
      @Override
      public <T> Optional<T> getCapability(Class<T> capabilityType) {
        return capabilityType.isInstance(capability) ? Optional.of(capabilityType.cast(capability)) : Optional.<T>absent();
      }
    };
  }
}

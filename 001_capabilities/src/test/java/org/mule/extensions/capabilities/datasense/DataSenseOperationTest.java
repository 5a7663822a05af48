/*
 * Checks that an empty anonymous DataSenseOperation subclass reports DataSenseResult as its return
 * class.
 */
package org.mule.extensions.capabilities.datasense;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DataSenseOperationTest {

  @Test
  public void subclassReturnsDataSenseResult() {
    assertEquals(DataSenseResult.class, new DataSenseOperation() {}.returnClass());
  }
}

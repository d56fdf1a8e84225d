/*
 * Checks that EncryptionHelper turns a Base64 salt key into text and rejects input that is not
 * Base64. It also checks that StorageHelper keeps a search history, two first-run flags and a run
 * count for the Robolectric application context. Each storage test reads the default values before
 * writing, so it needs a store that no earlier test has written to.
 */
package com.ellator.rtovehicleinformationapp.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void saltKeyIsDecodedFromBase64() {
        assertEquals("salt-key", EncryptionHelper.getSaltKey("c2FsdC1rZXk="));
    }

    @Test(expected = IllegalArgumentException.class)
    public void saltKeyThatIsNotBase64Throws() {
        // '*' is not a Base64 character, so getSaltKey must reject this input with
        // IllegalArgumentException.
        EncryptionHelper.getSaltKey("not*base64");
    }

    @Test
    public void searchHistoryStoresEachNumberOnce() {
        assertArrayEquals(new String[0], StorageHelper.getStoredVehicleRegs(context));
        StorageHelper.addStoredVehicleReg(context, "MH12AB1234");
        StorageHelper.addStoredVehicleReg(context, "DL3CAF0001");
        // Adding a number that is already stored must not add a second entry, so three adds leave
        // two numbers.
        StorageHelper.addStoredVehicleReg(context, "MH12AB1234");
        String[] regs = StorageHelper.getStoredVehicleRegs(context);
        // Sorted because the test does not rely on the order in which getStoredVehicleRegs returns
        // the numbers.
        Arrays.sort(regs);
        assertArrayEquals(new String[]{"DL3CAF0001", "MH12AB1234"}, regs);
    }

    @Test
    public void firstRunFlagsAreClearedEachOnItsOwn() {
        assertTrue(StorageHelper.checkFirstRun(context));
        assertTrue(StorageHelper.checkFirstRunHistory(context));
        StorageHelper.setFirstRunFalse(context);
        assertFalse(StorageHelper.checkFirstRun(context));
        // Clearing the general first-run flag must leave the history flag set, which shows the two
        // are stored apart.
        assertTrue(StorageHelper.checkFirstRunHistory(context));
        StorageHelper.setFirstRunHistoryFalse(context);
        assertFalse(StorageHelper.checkFirstRunHistory(context));
    }

    @Test
    public void appRunCountIsZeroUntilSet() {
        // The cast picks the int overload of assertEquals, and an unset count must read as zero.
        assertEquals(0, (int) StorageHelper.getAppRunCount(context));
        StorageHelper.setAppRunCount(context, 7);
        assertEquals(7, (int) StorageHelper.getAppRunCount(context));
    }
}

/*
 * Exercises VehicleDao through the process-wide VehicleDatabase: inserting, looking up by
 * registration, listing, counting, deleting a given record and removing the oldest one. Setup
 * takes the shared database and empties it before each test, so every test starts with zero rows.
 * clearAllTables runs on a separate thread that is joined before the test continues, while the DAO
 * calls run directly on the test thread.
 */
package com.ellator.rtovehicleinformationapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VehicleDatabaseTest {

    private VehicleDatabase database;
    private VehicleDao dao;

    @Before
    public void emptyTable() throws InterruptedException {
        // The database is one instance per process, so rows of an earlier test are cleared first.
        database = VehicleDatabase.getDatabase(RuntimeEnvironment.getApplication());
        dao = database.vehicleDao();
        clearOffMainThread();
    }

    private void clearOffMainThread() throws InterruptedException {
        // Joining blocks until the clear has finished, so the next step sees an empty table.
        Thread thread = new Thread(database::clearAllTables);
        thread.start();
        thread.join();
    }

    /**
     * Builds an unsaved record with a fixed maker and fuel type and a chassis derived from the
     * registration, so MH12AB1234 gives MA3XXXMH12AB1234. Insurance is left unset.
     */
    private static VehicleInfo vehicle(String registrationNo, String ownerName) {
        VehicleInfo info = new VehicleInfo();
        info.registrationNo = registrationNo;
        info.ownerName = ownerName;
        info.maker = "MARUTI SUZUKI";
        info.fuelType = "PETROL";
        info.chassis = "MA3XXX" + registrationNo;
        return info;
    }

    /**
     * Keeps the order that getAllVehicles returns, because the listing tests compare whole lists
     * exactly.
     */
    private List<String> savedRegistrations() {
        List<String> regs = new ArrayList<>();
        for (VehicleInfo info : dao.getAllVehicles()) {
            regs.add(info.registrationNo);
        }
        return regs;
    }

    @Test
    public void savedVehicleIsFoundByRegistrationWithAllFields() {
        long id = dao.insert(vehicle("MH12AB1234", "A KUMAR"));
        // The tests treat -1 as the id of a skipped insert, so any other value means the row was
        // stored.
        assertNotEquals(-1, id);
        VehicleInfo found = dao.findVehicleByReg("MH12AB1234");
        assertEquals(id, found.id);
        assertEquals("A KUMAR", found.ownerName);
        assertEquals("MARUTI SUZUKI", found.maker);
        assertEquals("PETROL", found.fuelType);
        assertEquals("MA3XXXMH12AB1234", found.chassis);
        assertNull(found.insurance);
        // An unknown registration must give null, not an exception.
        assertNull(dao.findVehicleByReg("KA01ZZ9999"));
    }

    @Test
    public void repeatedRegistrationIsSkipped() {
        dao.insert(vehicle("MH12AB1234", "A KUMAR"));
        // The second insert with the same registration returns -1 and keeps the first owner, so a
        // duplicate is ignored rather than replacing the stored row.
        assertEquals(-1, dao.insert(vehicle("MH12AB1234", "B SINGH")));
        assertEquals(1, dao.getNumberOfRecords());
        assertEquals("A KUMAR", dao.findVehicleByReg("MH12AB1234").ownerName);
    }

    @Test
    public void vehiclesAreListedNewestFirstAndCounted() {
        dao.insert(vehicle("MH12AB1234", "A KUMAR"));
        dao.insert(vehicle("DL3CAF0001", "B SINGH"));
        dao.insert(vehicle("KA01ZZ9999", "C RAO"));
        // Newest first: KA01ZZ9999, inserted last, is listed before MH12AB1234, inserted first.
        assertEquals(List.of("KA01ZZ9999", "DL3CAF0001", "MH12AB1234"), savedRegistrations());
        assertEquals(3, dao.getNumberOfRecords());
    }

    @Test
    public void deleteRemovesOnlyTheRecordWithThatId() {
        dao.insert(vehicle("MH12AB1234", "A KUMAR"));
        dao.insert(vehicle("DL3CAF0001", "B SINGH"));
        // The record is read back first so that delete receives the stored id.
        dao.delete(dao.findVehicleByReg("MH12AB1234"));
        assertEquals(List.of("DL3CAF0001"), savedRegistrations());
    }

    @Test
    public void deleteOldestRecordRemovesTheEarliestInserted() {
        // On an empty table, deleteOldestRecord must leave zero rows and not fail.
        dao.deleteOldestRecord();
        assertEquals(0, dao.getNumberOfRecords());
        dao.insert(vehicle("MH12AB1234", "A KUMAR"));
        dao.insert(vehicle("DL3CAF0001", "B SINGH"));
        dao.insert(vehicle("KA01ZZ9999", "C RAO"));
        dao.deleteOldestRecord();
        // MH12AB1234, the earliest insert, is gone, and the other two keep their newest-first
        // order.
        assertEquals(List.of("KA01ZZ9999", "DL3CAF0001"), savedRegistrations());
    }

    @Test
    public void clearAllTablesEmptiesTheTable() throws InterruptedException {
        dao.insert(vehicle("MH12AB1234", "A KUMAR"));
        dao.insert(vehicle("DL3CAF0001", "B SINGH"));
        // This uses the same threaded clear as setup, and it must remove the rows this test
        // inserted.
        clearOffMainThread();
        assertEquals(0, dao.getNumberOfRecords());
    }
}

/*
 * Declares the queries on the vehicleInfo table: insert that ignores conflicts, delete by key,
 * remove the row with the smallest vId, look up one row by registration number, count rows, and
 * list every row newest first.
 */
package com.ellator.rtovehicleinformationapp.util;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface VehicleDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(VehicleInfo vehicleInfo);
    @Delete
    void delete(VehicleInfo vehicleInfo);
    /**
     * Since vId autoincrements, the smallest vId is the oldest row still stored.
     */
    @Query("DELETE FROM vehicleInfo WHERE vId = (SELECT MIN(vId) FROM vehicleInfo)")
    void deleteOldestRecord();
    @Query("SELECT * FROM vehicleInfo WHERE registration_no = :regNo LIMIT 1")
    VehicleInfo findVehicleByReg(String regNo);
    @Query("SELECT COUNT(*) FROM vehicleInfo ORDER BY vid DESC")
    int getNumberOfRecords();
    @Query("SELECT * FROM vehicleInfo ORDER BY vid DESC")
    List<VehicleInfo> getAllVehicles();

}

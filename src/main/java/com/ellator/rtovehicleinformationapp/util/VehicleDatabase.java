/*
 * Declares the database that holds the VehicleInfo table and hands out one process-wide instance
 * stored as vehicle.db. The instance is built on first use from the application context, so it
 * does not keep a caller's Activity alive.
 */
package com.ellator.rtovehicleinformationapp.util;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {VehicleInfo.class}, version = 1)
public abstract class VehicleDatabase extends RoomDatabase {

    // Implemented by VehicleDatabase_Impl, which returns one shared VehicleDao_Impl.
    public abstract VehicleDao vehicleDao();
    private static volatile VehicleDatabase INSTANCE;
    private static final String DB_NAME = "vehicle.db";
    public static final int maxRecords=100;

    // Double-checked locking builds one shared instance; INSTANCE is volatile so no thread can see a
    // partly built object.
    public static VehicleDatabase getDatabase(final Context context) {
        if(INSTANCE == null) {
            synchronized (VehicleDatabase.class) {
                if (INSTANCE == null) {
                    // allowMainThreadQueries lets the DAO methods run on the UI thread without
                    // Room rejecting the call.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            VehicleDatabase.class, DB_NAME)
                            .allowMainThreadQueries().build();
                }
            }
        }
        return INSTANCE;
    }
}

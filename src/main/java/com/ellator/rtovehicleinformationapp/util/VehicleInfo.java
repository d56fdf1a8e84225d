/*
 * Maps one row of the vehicleInfo table. Each public field is the column named in its annotation;
 * the key is an int and every other column is text. A unique index on registration_no keeps one
 * row per number.
 */
package com.ellator.rtovehicleinformationapp.util;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "vehicleInfo", indices = {@Index(value = {"registration_no"}, unique = true)} )
public class VehicleInfo {

    // 0 means the object is not stored yet. Insert writes NULL for 0 so SQLite assigns the id, and
    // reads fill in the assigned value.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "vId")
    public int id;

    @ColumnInfo(name="owner_name")
    public String ownerName;

    @ColumnInfo(name="registration_no")
    public String registrationNo;

    @ColumnInfo(name="registration_date")
    public String registrationDate;

    @ColumnInfo(name="maker")
    public String maker;

    @ColumnInfo(name="registering_authority")
    public String registeringAuthority;

    @ColumnInfo(name="fuel_type")
    public String fuelType;

    @ColumnInfo(name="fuel_norms")
    public String fuelNorms;

    @ColumnInfo(name = "vehicle_class")
    public String vehicleClass;

    @ColumnInfo(name = "insurance")
    public String insurance;

    @ColumnInfo(name = "engine")
    public String engine;

    @ColumnInfo(name = "fitness")
    public String fitness;

    @ColumnInfo(name = "chassis")
    public String chassis;
}

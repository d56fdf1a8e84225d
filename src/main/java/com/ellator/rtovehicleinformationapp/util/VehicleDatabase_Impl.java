/*
 * Provides the concrete VehicleDatabase. It tells Room how to create, drop, open and check the
 * vehicleInfo schema, watches that table for changes, can empty it, and lazily creates a single
 * VehicleDao_Impl. createOpenHelper wraps a schema-version-1 RoomOpenHelper delegate in a
 * SupportSQLiteOpenHelper built from the configuration's factory and name. On each open, the
 * delegate stores the handle and starts change tracking before any registered callback runs.
 */
package com.ellator.rtovehicleinformationapp.util;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class VehicleDatabase_Impl extends VehicleDatabase {
  private volatile VehicleDao _vehicleDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // With AUTOINCREMENT, SQLite never reuses a vId. After the row with vId 1 is deleted, the
        // next insert still gets a higher id, so MIN(vId) keeps pointing at the oldest row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicleInfo` (`vId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner_name` TEXT, `registration_no` TEXT, `registration_date` TEXT, `maker` TEXT, `registering_authority` TEXT, `fuel_type` TEXT, `fuel_norms` TEXT, `vehicle_class` TEXT, `insurance` TEXT, `engine` TEXT, `fitness` TEXT, `chassis` TEXT)");
        // Allows one row per registration number, which turns duplicate inserts into ignored rows.
        // SQLite still lets several rows have a NULL number.
        _db.execSQL("CREATE UNIQUE INDEX `index_vehicleInfo_registration_no` ON `vehicleInfo` (`registration_no`)");
        // Stores the schema identity string that is also passed to RoomOpenHelper below, so an
        // opened file can be checked against this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4344f04d37643756e746cdd17def1d36\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only vehicleInfo is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `vehicleInfo`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle and change tracking are set up first, so callbacks run on a database that
        // already has both.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected layout: 13 columns, where only vId is NOT NULL and part of the
        // primary key; no foreign keys; and one unique index. It then compares this with what
        // TableInfo.read finds in the file. Any difference throws IllegalStateException, so a
        // schema change with no matching migration fails when the database opens.
        final HashMap<String, TableInfo.Column> _columnsVehicleInfo = new HashMap<String, TableInfo.Column>(13);
        _columnsVehicleInfo.put("vId", new TableInfo.Column("vId", "INTEGER", true, 1));
        _columnsVehicleInfo.put("owner_name", new TableInfo.Column("owner_name", "TEXT", false, 0));
        _columnsVehicleInfo.put("registration_no", new TableInfo.Column("registration_no", "TEXT", false, 0));
        _columnsVehicleInfo.put("registration_date", new TableInfo.Column("registration_date", "TEXT", false, 0));
        _columnsVehicleInfo.put("maker", new TableInfo.Column("maker", "TEXT", false, 0));
        _columnsVehicleInfo.put("registering_authority", new TableInfo.Column("registering_authority", "TEXT", false, 0));
        _columnsVehicleInfo.put("fuel_type", new TableInfo.Column("fuel_type", "TEXT", false, 0));
        _columnsVehicleInfo.put("fuel_norms", new TableInfo.Column("fuel_norms", "TEXT", false, 0));
        _columnsVehicleInfo.put("vehicle_class", new TableInfo.Column("vehicle_class", "TEXT", false, 0));
        _columnsVehicleInfo.put("insurance", new TableInfo.Column("insurance", "TEXT", false, 0));
        _columnsVehicleInfo.put("engine", new TableInfo.Column("engine", "TEXT", false, 0));
        _columnsVehicleInfo.put("fitness", new TableInfo.Column("fitness", "TEXT", false, 0));
        _columnsVehicleInfo.put("chassis", new TableInfo.Column("chassis", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleInfo = new HashSet<TableInfo.Index>(1);
        _indicesVehicleInfo.add(new TableInfo.Index("index_vehicleInfo_registration_no", true, Arrays.asList("registration_no")));
        final TableInfo _infoVehicleInfo = new TableInfo("vehicleInfo", _columnsVehicleInfo, _foreignKeysVehicleInfo, _indicesVehicleInfo);
        final TableInfo _existingVehicleInfo = TableInfo.read(_db, "vehicleInfo");
        if (! _infoVehicleInfo.equals(_existingVehicleInfo)) {
          throw new IllegalStateException("Migration didn't properly handle vehicleInfo(com.ellator.rtovehicleinformationapp.util.VehicleInfo).\n"
                  + " Expected:\n" + _infoVehicleInfo + "\n"
                  + " Found:\n" + _existingVehicleInfo);
        }
      }
    }, "4344f04d37643756e746cdd17def1d36", "de24f1a5a909267a792e8eabf181ddb0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only changes to vehicleInfo are tracked.
    return new InvalidationTracker(this, "vehicleInfo");
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread check runs before anything is deleted.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `vehicleInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint runs, then VACUUM to shrink the file.
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VehicleDao vehicleDao() {
    // Double-checked on a volatile field: the first caller creates the DAO under the lock, and
    // later callers get the same object without locking.
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDao_Impl(this);
        }
        return _vehicleDao;
      }
    }
  }
}

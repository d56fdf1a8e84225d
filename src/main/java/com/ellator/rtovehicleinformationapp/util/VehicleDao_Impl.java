/*
 * Implements VehicleDao over a RoomDatabase. The constructor builds an insert adapter, a delete
 * adapter and one reusable statement, each carrying its SQL, and the methods run them. The three
 * writes each run in a transaction that is marked successful only after the statement returns, so
 * an exception ends it without committing. The reads acquire a pooled query, bind arguments, copy
 * each cursor row into a new VehicleInfo by column index, then close the cursor and release the
 * query in finally. The column names used here must match the insert SQL and VehicleInfo's
 * annotations.
 */
package com.ellator.rtovehicleinformationapp.util;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VehicleDao_Impl implements VehicleDao {
  /**
   * Every statement and transaction here goes through this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfVehicleInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVehicleInfo;

  /**
   * One compiled statement shared across calls; each call acquires it and must release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldestRecord;

  public VehicleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleInfo = new EntityInsertionAdapter<VehicleInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT value; a
        // nonzero id is stored as given. OR IGNORE skips any row that clashes with the unique
        // registration_no index or an existing vId. For example, inserting a second row with the
        // same registration number stores nothing.
        return "INSERT OR IGNORE INTO `vehicleInfo`(`vId`,`owner_name`,`registration_no`,`registration_date`,`maker`,`registering_authority`,`fuel_type`,`fuel_norms`,`vehicle_class`,`insurance`,`engine`,`fitness`,`chassis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleInfo value) {
        // Bind positions follow the column order in createQuery: 1 is vId, 13 is chassis. Each
        // null field is bound as SQL NULL instead of going to bindString.
        stmt.bindLong(1, value.id);
        if (value.ownerName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ownerName);
        }
        if (value.registrationNo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.registrationNo);
        }
        if (value.registrationDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.registrationDate);
        }
        if (value.maker == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.maker);
        }
        if (value.registeringAuthority == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.registeringAuthority);
        }
        if (value.fuelType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.fuelType);
        }
        if (value.fuelNorms == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.fuelNorms);
        }
        if (value.vehicleClass == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.vehicleClass);
        }
        if (value.insurance == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.insurance);
        }
        if (value.engine == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.engine);
        }
        if (value.fitness == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.fitness);
        }
        if (value.chassis == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.chassis);
        }
      }
    };
    this.__deletionAdapterOfVehicleInfo = new EntityDeletionOrUpdateAdapter<VehicleInfo>(__db) {
      @Override
      public String createQuery() {
        // Only vId is matched, so the other fields of the passed object are ignored. A row added
        // through insert never has vId 0, so an unsaved object deletes nothing.
        return "DELETE FROM `vehicleInfo` WHERE `vId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleInfo value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteOldestRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // On an empty table MIN(vId) is NULL, and vId = NULL matches no row, so the delete does
        // nothing.
        final String _query = "DELETE FROM vehicleInfo WHERE vId = (SELECT MIN(vId) FROM vehicleInfo)";
        return _query;
      }
    };
  }

  @Override
  public long insert(VehicleInfo vehicleInfo) {
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped the row, for example because the
      // registration number is already stored.
      long _result = __insertionAdapterOfVehicleInfo.insertAndReturnId(vehicleInfo);
      // Without this call, endTransaction rolls back; if the insert throws, the finally block ends
      // the transaction with no commit.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(VehicleInfo vehicleInfo) {
    __db.beginTransaction();
    try {
      // Binds the object's id and runs the delete; the number of rows removed is not passed back.
      __deletionAdapterOfVehicleInfo.handle(vehicleInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldestRecord() {
    // acquire hands out the shared statement, or a new one if another call holds it; release in
    // finally returns it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldestRecord.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldestRecord.release(_stmt);
    }
  }

  @Override
  public VehicleInfo findVehicleByReg(String regNo) {
    final String _sql = "SELECT * FROM vehicleInfo WHERE registration_no = ? LIMIT 1";
    // Pooled query sized for one bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null regNo binds NULL, and registration_no = NULL is never true in SQL, so the lookup then
    // always returns null.
    if (regNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, regNo);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if a column is missing, so a schema mismatch fails here
      // instead of filling the wrong fields.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("vId");
      final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("owner_name");
      final int _cursorIndexOfRegistrationNo = _cursor.getColumnIndexOrThrow("registration_no");
      final int _cursorIndexOfRegistrationDate = _cursor.getColumnIndexOrThrow("registration_date");
      final int _cursorIndexOfMaker = _cursor.getColumnIndexOrThrow("maker");
      final int _cursorIndexOfRegisteringAuthority = _cursor.getColumnIndexOrThrow("registering_authority");
      final int _cursorIndexOfFuelType = _cursor.getColumnIndexOrThrow("fuel_type");
      final int _cursorIndexOfFuelNorms = _cursor.getColumnIndexOrThrow("fuel_norms");
      final int _cursorIndexOfVehicleClass = _cursor.getColumnIndexOrThrow("vehicle_class");
      final int _cursorIndexOfInsurance = _cursor.getColumnIndexOrThrow("insurance");
      final int _cursorIndexOfEngine = _cursor.getColumnIndexOrThrow("engine");
      final int _cursorIndexOfFitness = _cursor.getColumnIndexOrThrow("fitness");
      final int _cursorIndexOfChassis = _cursor.getColumnIndexOrThrow("chassis");
      final VehicleInfo _result;
      // An empty result leaves moveToFirst false and the method returns null, so callers must
      // handle null. The unique index and LIMIT 1 allow at most one row.
      if(_cursor.moveToFirst()) {
        _result = new VehicleInfo();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.ownerName = _cursor.getString(_cursorIndexOfOwnerName);
        _result.registrationNo = _cursor.getString(_cursorIndexOfRegistrationNo);
        _result.registrationDate = _cursor.getString(_cursorIndexOfRegistrationDate);
        _result.maker = _cursor.getString(_cursorIndexOfMaker);
        _result.registeringAuthority = _cursor.getString(_cursorIndexOfRegisteringAuthority);
        _result.fuelType = _cursor.getString(_cursorIndexOfFuelType);
        _result.fuelNorms = _cursor.getString(_cursorIndexOfFuelNorms);
        _result.vehicleClass = _cursor.getString(_cursorIndexOfVehicleClass);
        _result.insurance = _cursor.getString(_cursorIndexOfInsurance);
        _result.engine = _cursor.getString(_cursorIndexOfEngine);
        _result.fitness = _cursor.getString(_cursorIndexOfFitness);
        _result.chassis = _cursor.getString(_cursorIndexOfChassis);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getNumberOfRecords() {
    final String _sql = "SELECT COUNT(*) FROM vehicleInfo ORDER BY vid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) yields a single row, so the 0 fallback only covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VehicleInfo> getAllVehicles() {
    final String _sql = "SELECT * FROM vehicleInfo ORDER BY vid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // SQLite column names ignore case, so vid in ORDER BY refers to vId.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("vId");
      final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("owner_name");
      final int _cursorIndexOfRegistrationNo = _cursor.getColumnIndexOrThrow("registration_no");
      final int _cursorIndexOfRegistrationDate = _cursor.getColumnIndexOrThrow("registration_date");
      final int _cursorIndexOfMaker = _cursor.getColumnIndexOrThrow("maker");
      final int _cursorIndexOfRegisteringAuthority = _cursor.getColumnIndexOrThrow("registering_authority");
      final int _cursorIndexOfFuelType = _cursor.getColumnIndexOrThrow("fuel_type");
      final int _cursorIndexOfFuelNorms = _cursor.getColumnIndexOrThrow("fuel_norms");
      final int _cursorIndexOfVehicleClass = _cursor.getColumnIndexOrThrow("vehicle_class");
      final int _cursorIndexOfInsurance = _cursor.getColumnIndexOrThrow("insurance");
      final int _cursorIndexOfEngine = _cursor.getColumnIndexOrThrow("engine");
      final int _cursorIndexOfFitness = _cursor.getColumnIndexOrThrow("fitness");
      final int _cursorIndexOfChassis = _cursor.getColumnIndexOrThrow("chassis");
      // The list is presized to the row count. Because rows come in descending vId order, ids 1,
      // 2, 3 are returned as 3, 2, 1. An empty table gives an empty list, never null.
      final List<VehicleInfo> _result = new ArrayList<VehicleInfo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final VehicleInfo _item;
        _item = new VehicleInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.ownerName = _cursor.getString(_cursorIndexOfOwnerName);
        _item.registrationNo = _cursor.getString(_cursorIndexOfRegistrationNo);
        _item.registrationDate = _cursor.getString(_cursorIndexOfRegistrationDate);
        _item.maker = _cursor.getString(_cursorIndexOfMaker);
        _item.registeringAuthority = _cursor.getString(_cursorIndexOfRegisteringAuthority);
        _item.fuelType = _cursor.getString(_cursorIndexOfFuelType);
        _item.fuelNorms = _cursor.getString(_cursorIndexOfFuelNorms);
        _item.vehicleClass = _cursor.getString(_cursorIndexOfVehicleClass);
        _item.insurance = _cursor.getString(_cursorIndexOfInsurance);
        _item.engine = _cursor.getString(_cursorIndexOfEngine);
        _item.fitness = _cursor.getString(_cursorIndexOfFitness);
        _item.chassis = _cursor.getString(_cursorIndexOfChassis);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and query are freed even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}

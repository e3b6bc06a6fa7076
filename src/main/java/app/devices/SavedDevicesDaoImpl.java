/*
 * Implements the saved-device DAO on top of Room: inserts and deletes run as blocking calls inside
 * explicit transactions, one lookup reads a single row by address, and getAll returns a Flow that
 * requeries the table whenever it changes. Writes go through the insert and delete-by-id adapters
 * built in the constructor, which share one database handle. Rows are mapped back to SavedDevice
 * by reading each column by name and converting stored enum text with the static converters, which
 * SavedDevicesQueryCallable also uses.
 */
package app.devices;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.renbeto.universal.tv.remote.all.data.db.SavedDevicesDB;

import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;
import java.util.List;

import app.model.ConnectionType;
import app.model.CurveType;
import app.model.DeviceCategory;
import app.model.DeviceType;

public final class SavedDevicesDaoImpl implements SavedDevicesDao {
  /**
   * Also read by SavedDevicesQueryCallable, which queries through it on every Flow emission.
   */
  public final RoomDatabase database;

  public final SavedDeviceInsertAdapter insertAdapter;

  public final DeleteDeviceByIdAdapter deleteByIdAdapter;

  public SavedDevicesDaoImpl(
      @NonNull SavedDevicesDB __db) {
    this.database = __db;
    // Both adapters compile their SQL on first use and reuse the compiled statement afterwards.
    this.insertAdapter = new SavedDeviceInsertAdapter(this, __db);
    this.deleteByIdAdapter = new DeleteDeviceByIdAdapter(__db);
    new DeleteDevicesByConnTypeAdapter(__db);
  }

  /**
   * Parses text written by SavedDeviceInsertAdapter back to DeviceType; case order is irrelevant
   * since only the exact, case-sensitive string matters. Other text, such as "samsung", throws
   * IllegalArgumentException, and a null argument would throw NullPointerException from the string
   * switch, so callers check for NULL first.
   */
  public static DeviceType stringToDeviceType(@NonNull String value) {
    switch (value) {
      case "SAMSUNG":
        return DeviceType.SAMSUNG;
      case "ANDROID":
        return DeviceType.ANDROID;
      case "ROKU":
        return DeviceType.ROKU;
      case "OTHER":
        return DeviceType.OTHER;
      case "VIDAA":
        return DeviceType.VIDAA;
      case "VIZIO":
        return DeviceType.VIZIO;
      case "FIRETV":
        return DeviceType.FIRETV;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * Inverse of the location mapping in SavedDeviceInsertAdapter: "TvLounge" returns
   * DeviceCategory.TvLounge, while an unknown or differently cased name throws
   * IllegalArgumentException.
   */
  public static DeviceCategory stringToDeviceCategory(@NonNull String value) {
    switch (value) {
      case "Office":
        return DeviceCategory.Office;
      case "LivingRoom":
        return DeviceCategory.LivingRoom;
      case "MediaRoom":
        return DeviceCategory.MediaRoom;
      case "TvLounge":
        return DeviceCategory.TvLounge;
      case "Kitchen":
        return DeviceCategory.Kitchen;
      case "Bedroom":
        return DeviceCategory.Bedroom;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  @Override
  public void insert(SavedDevice savedDevice) {
    // Room's guard that throws when this blocking call is made from inside a suspending coroutine
    // transaction.
    database.assertNotSuspendingTransaction();
    // The write is marked successful only after the adapter returns; if it throws, endTransaction
    // in the finally block rolls it back.
    database.beginTransaction();
    try {
      insertAdapter.insert(savedDevice);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(long id) {
    database.assertNotSuspendingTransaction();
    // The shared delete statement is returned in the outer finally, so it goes back to the adapter
    // even when the update or transaction fails. Deleting an id that has no row changes nothing
    // and does not throw.
    final SupportSQLiteStatement _stmt = deleteByIdAdapter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteByIdAdapter.release(_stmt);
    }
  }

  @Override
  public Flow<List<SavedDevice>> getAll() {
    final String _sql = "SELECT * FROM SavedDevices";
    // The 0 is the argument count; this query object is handed to the callable, which keeps it
    // across re-runs and releases it itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs each query outside a transaction; the table array makes Room re-run the callable
    // and emit a fresh list whenever SavedDevices is invalidated, for example after insert or
    // delete.
    return CoroutinesRoom.createFlow(database, false, new String[]{"SavedDevices"}, new SavedDevicesQueryCallable(this, _statement));
  }


  @Override
  public SavedDevice findByIpAddress(String ipAddress) {
    final String _sql = "Select * FROM SavedDevices where  ipAdress = ? limit 1";
    // The 1 reserves the single argument slot that ipAddress fills; LIMIT 1 keeps at most one row
    // even if several devices share an address.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ipAddress);
    database.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are resolved by name once; a missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalName");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAdress");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connType");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTvImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "tvImgType");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfAndroidDeviceUri = CursorUtil.getColumnIndexOrThrow(_cursor, "androidDeviceUri");
      final SavedDevice _result;
      // With no matching row moveToFirst is false and the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        // Only id, deviceType and androidDeviceUri are checked for NULL; the other text columns
        // are read as they are.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpOriginalName;
        _tmpOriginalName = _cursor.getString(_cursorIndexOfOriginalName);
        final String _tmpIpAddress;
        _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
        final String _tmpModelName;
        _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        final ConnectionType _tmpConnectionType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfConnectionType);
        final ConnectionType _tmpConnectionType_1;
        final ConnectionType _converterResult;
        // An unknown value in any enum column makes the whole lookup throw
        // IllegalArgumentException; the finally block still closes the cursor.
        switch (_tmp) {
          case "IR":
            _converterResult = ConnectionType.IR;
            break;
          case "WIFI":
            _converterResult = ConnectionType.WIFI;
            break;
          default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp);
        }
        _tmpConnectionType_1 = _converterResult;
        _tmpConnectionType = _tmpConnectionType_1;
        final DeviceCategory _tmpLocation;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
        final DeviceCategory _tmpLocation_1;
        final DeviceCategory _converterResult_1;
        _converterResult_1 = stringToDeviceCategory(_tmp_1);
        _tmpLocation_1 = _converterResult_1;
        _tmpLocation = _tmpLocation_1;
        final CurveType _tmpTvImageType;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTvImageType);
        final CurveType _tmpTvImageType_1;
        final CurveType _converterResult_2;
        switch (_tmp_2) {
          case "NORMAL":
            _converterResult_2 = CurveType.NORMAL;
            break;
          case "TWOLEGS":
            _converterResult_2 = CurveType.TWOLEGS;
            break;
          case "FLAT":
            _converterResult_2 = CurveType.FLAT;
            break;
          case "CURVE":
            _converterResult_2 = CurveType.CURVE;
            break;
          default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_2);
        }
        _tmpTvImageType_1 = _converterResult_2;
        _tmpTvImageType = _tmpTvImageType_1;
        final DeviceType _tmpDeviceType;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDeviceType);
        }
        final DeviceType _tmpDeviceType_1;
        final DeviceType _converterResult_3;
        if (_tmp_3 == null) {
          _converterResult_3 =  null;
        } else {
          _converterResult_3 = stringToDeviceType(_tmp_3);
        }
        _tmpDeviceType_1 = _converterResult_3;
        _tmpDeviceType = _tmpDeviceType_1;
        final String _tmpAndroidDeviceUri;
        if (_cursor.isNull(_cursorIndexOfAndroidDeviceUri)) {
          _tmpAndroidDeviceUri = null;
        } else {
          _tmpAndroidDeviceUri = _cursor.getString(_cursorIndexOfAndroidDeviceUri);
        }
        _result = new SavedDevice(_tmpId,_tmpName,_tmpOriginalName,_tmpIpAddress,_tmpModelName,_tmpConnectionType,_tmpLocation,_tmpTvImageType,_tmpDeviceType,_tmpAndroidDeviceUri);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool on every path, so _statement
      // must not be used after this point.
      _cursor.close();
      _statement.release();
    }
  }
}

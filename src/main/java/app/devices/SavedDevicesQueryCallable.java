/*
 * Runs the SELECT of every saved device and maps each row to a SavedDevice, serving as the body
 * Room re-executes for the Flow from SavedDevicesDaoImpl.getAll. It borrows the DAO's database and
 * the prepared query, so one instance and one query object serve every emission of that Flow. The
 * row mapping repeats the one in findByIpAddress and shares its two static enum converters, so a
 * schema or enum change must be applied in both places.
 */
package app.devices;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.annotation.NonNull;

import app.model.ConnectionType;
import app.model.CurveType;
import app.model.DeviceCategory;
import app.model.DeviceType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SavedDevicesQueryCallable implements Callable<List<SavedDevice>> {
  public final SavedDevicesDaoImpl dao;

  /**
   * Owned by this callable from getAll onward; call reuses it without releasing it, and finalize
   * returns it.
   */
  public final RoomSQLiteQuery statement;

  public SavedDevicesQueryCallable(SavedDevicesDaoImpl dao,
      RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  @NonNull
  public List<SavedDevice> call() throws Exception {
    // Runs once per emission, so each call opens a new cursor over the table as it is at that
    // moment.
    final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // Columns are located by name, so the column order of SELECT * does not matter; an absent
      // column throws IllegalArgumentException.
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
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<SavedDevice> _result = new ArrayList<SavedDevice>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final SavedDevice _item;
        final Long _tmpId;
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
        // Any unexpected enum text aborts the whole list with IllegalArgumentException rather than
        // skipping the row; the cursor is still closed.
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
        _converterResult_1 = SavedDevicesDaoImpl.stringToDeviceCategory(_tmp_1);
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
        // A NULL deviceType stays null and skips stringToDeviceType, whose string switch would
        // throw on null.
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
          _converterResult_3 = SavedDevicesDaoImpl.stringToDeviceType(_tmp_3);
        }
        _tmpDeviceType_1 = _converterResult_3;
        _tmpDeviceType = _tmpDeviceType_1;
        final String _tmpAndroidDeviceUri;
        if (_cursor.isNull(_cursorIndexOfAndroidDeviceUri)) {
          _tmpAndroidDeviceUri = null;
        } else {
          _tmpAndroidDeviceUri = _cursor.getString(_cursorIndexOfAndroidDeviceUri);
        }
        _item = new SavedDevice(_tmpId,_tmpName,_tmpOriginalName,_tmpIpAddress,_tmpModelName,_tmpConnectionType,_tmpLocation,_tmpTvImageType,_tmpDeviceType,_tmpAndroidDeviceUri);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the query stays acquired because the Flow may run call
      // again.
      _cursor.close();
    }
  }

  /**
   * Releases the query back to Room only when the garbage collector finalizes this callable, so
   * the query stays valid for any number of call invocations before that.
   */
  @Override
  public final void finalize() {
    statement.release();
  }
}

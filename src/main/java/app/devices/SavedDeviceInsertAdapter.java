/*
 * Turns one SavedDevice into a row of the SavedDevices table for Room's insertion machinery.
 * createQuery gives a ten-column INSERT OR REPLACE, and bind fills its placeholders in the same
 * column order, storing enum fields as text and nullable fields as SQL NULL. The stored strings
 * are the ones SavedDevicesDaoImpl and SavedDevicesQueryCallable parse back, so the writing and
 * reading sides must change together.
 */
package app.devices;

import androidx.annotation.NonNull;

import com.renbeto.universal.tv.remote.all.data.db.SavedDevicesDB;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ConnectionType;
import app.model.CurveType;
import app.model.DeviceCategory;
import app.model.DeviceType;

public final class SavedDeviceInsertAdapter extends EntityInsertionAdapter<SavedDevice> {
  public final SavedDevicesDaoImpl owner;

  public SavedDeviceInsertAdapter(
      SavedDevicesDaoImpl owner, SavedDevicesDB database) {
    super(database);
    this.owner = owner;
  }

  @Override
  @NonNull
  public final String createQuery() {
    // OR REPLACE means a row that conflicts on a unique or primary key is overwritten instead of
    // making the insert fail, so saving a device again replaces the old row.
    return "INSERT OR REPLACE INTO `SavedDevices` (`id`,`name`,`originalName`,`ipAdress`,`modelName`,`connType`,`location`,`tvImgType`,`deviceType`,`androidDeviceUri`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull SavedDevice value) {
    // Placeholders are 1-based and follow the column list in createQuery; a null id binds SQL NULL
    // rather than a number.
    if (value.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.id);
    }
    statement.bindString(2, value.name);
    statement.bindString(3, value.originalName);
    statement.bindString(4, value.ipAddress);
    statement.bindString(5, value.modelName);
    // Enum columns are stored by the constant's name, chosen by ordinal.
    final ConnectionType connectionType = value.connectionType;
    final String connectionTypeValue;
    // connectionType is dereferenced without a null check, so a null value throws
    // NullPointerException here. If ConnectionType's constants are reordered or extended, these
    // cases must follow, or ordinal 1 would no longer store "WIFI" and any new constant would
    // reach the default and throw.
    switch (connectionType.ordinal()) {
      case 0:
        connectionTypeValue = "IR";
        break;
      case 1:
        connectionTypeValue = "WIFI";
        break;
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + connectionType);
    }
    statement.bindString(6, connectionTypeValue);
    final DeviceCategory location = value.location;
    final String locationValue;
    // Example: a location with ordinal 3 stores "Bedroom", which stringToDeviceCategory later maps
    // back to DeviceCategory.Bedroom.
    switch (location.ordinal()) {
      case 0:
        locationValue = "TvLounge";
        break;
      case 1:
        locationValue = "LivingRoom";
        break;
      case 2:
        locationValue = "MediaRoom";
        break;
      case 3:
        locationValue = "Bedroom";
        break;
      case 4:
        locationValue = "Kitchen";
        break;
      case 5:
        locationValue = "Office";
        break;
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + location);
    }
    statement.bindString(7, locationValue);
    final CurveType tvImageType = value.tvImageType;
    final String tvImageTypeValue;
    // As with the fields above, a null tvImageType throws before binding; these four strings must
    // match the switch that reads tvImgType back.
    switch (tvImageType.ordinal()) {
      case 0:
        tvImageTypeValue = "NORMAL";
        break;
      case 1:
        tvImageTypeValue = "CURVE";
        break;
      case 2:
        tvImageTypeValue = "FLAT";
        break;
      case 3:
        tvImageTypeValue = "TWOLEGS";
        break;
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + tvImageType);
    }
    statement.bindString(8, tvImageTypeValue);
    final DeviceType deviceType = value.deviceType;
    // deviceType is the one enum column allowed to be null; it is stored as SQL NULL and read back
    // as a null DeviceType.
    if (deviceType == null) {
      statement.bindNull(9);
    } else {
      final String deviceTypeValue;
      switch (deviceType.ordinal()) {
        case 0:
          deviceTypeValue = "SAMSUNG";
          break;
        case 1:
          deviceTypeValue = "ANDROID";
          break;
        case 2:
          deviceTypeValue = "ROKU";
          break;
        case 3:
          deviceTypeValue = "VIZIO";
          break;
        case 4:
          deviceTypeValue = "VIDAA";
          break;
        case 5:
          deviceTypeValue = "FIRETV";
          break;
        case 6:
          deviceTypeValue = "OTHER";
          break;
        default:
          throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + deviceType);
      }
      statement.bindString(9, deviceTypeValue);
    }
    // The last column is nullable as well, so every one of the ten placeholders is bound on each
    // call.
    if (value.androidDeviceUri == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, value.androidDeviceUri);
    }
  }
}

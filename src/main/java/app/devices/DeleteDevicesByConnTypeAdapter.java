/*
 * Supplies a reusable Room statement that deletes every SavedDevices row whose connType equals its
 * single bound parameter.
 */
package app.devices;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class DeleteDevicesByConnTypeAdapter extends SharedSQLiteStatement {
  public DeleteDevicesByConnTypeAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM SavedDevices WHERE connType =?";
  }
}

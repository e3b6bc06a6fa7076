/*
 * Supplies a reusable Room statement that deletes SavedDevices rows whose id matches its one bound
 * parameter, used by SavedDevicesDaoImpl.delete.
 */
package app.devices;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class DeleteDeviceByIdAdapter extends SharedSQLiteStatement {
  public DeleteDeviceByIdAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM SavedDevices WHERE id = ?";
  }
}

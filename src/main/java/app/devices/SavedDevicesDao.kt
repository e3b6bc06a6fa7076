/*
 * Room access to the devices table: insert or replace a row, watch all rows, look one up by
 * address, or delete by id.
 */
package app.devices

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SavedDevicesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(device: SavedDevice)

    @Query("SELECT * FROM devices")
    fun getAll(): Flow<List<SavedDevice>>

    /**
     * Only id is a key, so several rows can share an address. LIMIT 1 returns one of them, or null
     * when none match.
     */
    @Query("SELECT * FROM devices WHERE ipAdress = :ipAddress LIMIT 1")
    fun findByIpAddress(ipAddress: String?): SavedDevice?

    @Query(value = "DELETE FROM devices WHERE id = :id")
    fun delete(id: Long)
}

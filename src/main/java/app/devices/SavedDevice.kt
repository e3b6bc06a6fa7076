package app.devices

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model.ConnectionType
import app.model.CurveType
import app.model.DeviceCategory
import app.model.DeviceType

/**
 * Rows go in the "devices" table. A null id lets Room assign the key on insert, so new devices
 * should be built without one.
 */
@Entity(tableName = "devices")
data class SavedDevice(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    var name: String,
    val originalName: String,
    val ipAdress: String,
    val modelName: String,
    val connType: ConnectionType,
    val location: DeviceCategory,
    val tvImgType: CurveType = CurveType.NORMAL,
    val deviceType: DeviceType? = null,
    val androidDeviceUri: String? = null
) {
    /**
     * Every field is listed by hand, so this must be updated when a constructor field is added.
     */
    override fun toString(): String {
        return "SavedDevice(id=$id, name=$name, originalName=$originalName, ipAdress=$ipAdress, modelName=$modelName, connType=$connType, location=$location, tvImgType=$tvImgType, deviceType=$deviceType, androidDeviceUri=$androidDeviceUri)"
    }
}

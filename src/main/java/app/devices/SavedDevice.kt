/*
 * Room row for one remembered device. It keeps an editable display name next to the name the
 * device was found with, plus its network address, model, connection kind, category, curve style,
 * an optional type and an Android URI.
 */
package app.devices

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model.ConnectionType
import app.model.CurveType
import app.model.DeviceCategory
import app.model.DeviceType

/**
 * Three properties are stored under differently spelled columns (ipAdress, connType, tvImgType),
 * and DAO queries must use those spellings. A null id lets Room assign one on insert.
 */
@Entity(tableName = "devices")
data class SavedDevice(
    @JvmField @PrimaryKey(autoGenerate = true) val id: Long? = null,
    @JvmField var name: String,
    @JvmField val originalName: String,
    @JvmField @ColumnInfo(name = "ipAdress") val ipAddress: String,
    @JvmField val modelName: String,
    @JvmField @ColumnInfo(name = "connType") val connectionType: ConnectionType,
    @JvmField val location: DeviceCategory,
    @JvmField @ColumnInfo(name = "tvImgType") val tvImageType: CurveType = CurveType.NORMAL,
    @JvmField val deviceType: DeviceType? = null,
    @JvmField val androidDeviceUri: String? = null
) {
    override fun toString(): String {
        // Prints the stored column spellings rather than the Kotlin property names.
        return "SavedDevice(id=$id, name=$name, originalName=$originalName, ipAdress=$ipAddress, modelName=$modelName, connType=$connectionType, location=$location, tvImgType=$tvImageType, deviceType=$deviceType, androidDeviceUri=$androidDeviceUri)"
    }
}

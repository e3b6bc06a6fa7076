package app.model

/**
 * The kind of TV a device was found or saved as. The Room code stores the constant's name, and
 * SavedDeviceInsertAdapter switches on the ordinal, so the order here is fixed.
 */
enum class DeviceType {
    SAMSUNG,
    ANDROID,
    ROKU,
    VIZIO,
    VIDAA,
    FIRETV,
    OTHER
}

package androiddevices

/**
 * The TV's capability bits, read from an MT_CAPABILITIES message and handed to the device
 * callback's onResult.
 */
class Capabilities {
    var flags: Long = 0
}

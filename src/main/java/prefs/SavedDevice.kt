package prefs

/**
 * Why a Fire TV key failed (carried by MyRemoteException). PAIRING_EXPIRED sits at ordinal 1,
 * the one FireRemoteActivity answers by connecting again, which asks for a new PIN.
 */
enum class SavedDevice {
    TV_NOT_CONNECTED,
    PAIRING_EXPIRED,
    SocketTimeout,
}

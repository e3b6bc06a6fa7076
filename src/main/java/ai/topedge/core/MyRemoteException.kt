package ai.topedge.core

import prefs.SavedDevice

/**
 * The message includes the error's string form at construction.
 */
class MyRemoteException(val error: SavedDevice) :
    Exception("Something went wrong $error")

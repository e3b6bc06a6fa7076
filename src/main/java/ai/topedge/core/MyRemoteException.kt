package ai.topedge.core

import prefs.SavedDevice

/**
 * The message includes remoteError's string form at construction.
 */
class MyRemoteException(val remoteError: SavedDevice) :
    Exception("Something went wrong $remoteError")

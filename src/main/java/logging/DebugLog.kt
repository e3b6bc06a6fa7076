package logging

import timber.log.Timber

/**
 * Debug log of touch listeners: one line per motion event, tagged, with the event's action code.
 */
object DebugLog {

    @JvmStatic
    fun log(action: Int, message: String, tag: String) {
        Timber.tag(tag).d("%s (action %d)", message, action)
    }
}

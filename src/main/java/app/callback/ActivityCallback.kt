package app.callback

import media.MediaItem

/** Hands a media item chosen on a screen on to the part that plays it. */
interface ActivityCallback {

    /** Receives each dispatched item. */
    fun interface Dispatcher {
        fun dispatch(item: MediaItem)
    }

    /** A screen that owns a [Dispatcher]. */
    interface Listener {
        fun getDispatcher(): Dispatcher
    }
}

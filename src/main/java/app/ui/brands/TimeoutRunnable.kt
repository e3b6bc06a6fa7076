package app.ui.brands

import logging.AppLogger

/**
 * Runs when the TV list's 8 s discovery window, counted from the first list after resuming, ends.
 */
class TimeoutRunnable : Runnable {
    override fun run() {
        AppLogger.log("TV list: discovery window of 8 s ended")
    }
}

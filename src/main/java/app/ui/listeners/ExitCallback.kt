package app.ui.listeners

import app.analytics.EventUtils

/**
 * Runs when the user stays in the app from the home exit sheet (Cancel).
 */
class ExitCallback : () -> Unit {
    override fun invoke() {
        EventUtils.sendEventGlobal("exit_dialog_cancel")
    }
}

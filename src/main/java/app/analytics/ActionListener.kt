package app.analytics

/** Told of each remote action that a press (ConditionalAction) or a held press (RepeatingTask) runs. */
fun interface ActionListener {
    fun onAction()
}

/** The listener of the screen that wants to hear of each action; null while none listens. */
var actionListener: ActionListener? = null

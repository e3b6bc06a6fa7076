package app.analytics

/** The vibrator of the touch pad that was set up last (SwipeTouchListener hands it in). */
object ViewUtils2 {
    var vibrator: VibratorController? = null
}

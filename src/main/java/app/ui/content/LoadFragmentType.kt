package app.ui.content

/**
 * The screens LoadFragmentActivity can host. Callers send the constant's name as the
 * "FRAGMENT_KEY" extra; label is the title shown in the activity's toolbar.
 */
enum class LoadFragmentType(val label: String) {
    SelectCategory("Add Remote"),
    Recent("Recent Remotes"),
    Casting("Screen Casting"),
    AD(""),
    SAVE_REMOTE_SCREEN("Save Remote")
}

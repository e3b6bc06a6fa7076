package app.connection

import androidx.fragment.app.DialogFragment

/**
 * The base of [KeyInputDialog]: a dialog fragment (the Hilt base of the dialog; its injection is
 * wired by the activity component).
 */
abstract class BaseInputFragment : DialogFragment()

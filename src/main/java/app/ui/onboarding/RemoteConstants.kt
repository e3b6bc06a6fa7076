package app.ui.onboarding

/**
 * The items of a saved TV's menu, as DeviceDialogHelper.showPopupMenu reports the one picked.
 */
object RemoteConstants {
    const val MENU_FAVORITE = 1
    const val MENU_UN_FAVORITE = 2
    const val MENU_RENAME = 3
    const val MENU_DELETE = 4
    const val MENU_INFO = 5
}

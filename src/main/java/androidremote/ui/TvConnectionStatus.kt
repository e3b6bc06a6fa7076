package androidremote.ui

/**
 * The Android TV remote's own connection status, as the view model shows it.
 */
enum class TvConnectionStatus { IDLEE, CONNECTINGG, CONNECTEDD, DISCONNECTEDG }

package prefs

import android.content.Context
import android.content.SharedPreferences

/** The Fire TV remote's own preferences: each device name maps to its client token. */
class RemotePrefs(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("remote_prefs", Context.MODE_PRIVATE)
}

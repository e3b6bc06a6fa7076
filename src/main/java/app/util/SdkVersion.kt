package app.util

import android.os.Build

/** True from Android 11 (API 30, R) on. */
fun isR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

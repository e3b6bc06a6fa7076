/*
 * Checks whether a package is installed: a successful getPackageInfo means yes, and
 * NameNotFoundException means no.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import android.content.Context
import android.content.pm.PackageManager

object AppInstallChecker {
    /** True when the package manager knows [packageName]. */
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        // Only the success of the lookup matters; the returned info is discarded.
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (_: PackageManager.NameNotFoundException) {
        false
    }
}

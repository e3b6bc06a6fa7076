/*
 * Hands the stored app list to the activity's apps adapter.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import app.remote.ui.RokuAppModel

class AppsListUpdater(
    private val activity: RokuRemoteActivity
) {
    /**
     * Assign before invoke, or reading this lateinit property throws.
     */
    lateinit var apps: List<RokuAppModel>

    operator fun invoke() {
        activity
            .appsAdapter
            .submitList(apps)
    }
}

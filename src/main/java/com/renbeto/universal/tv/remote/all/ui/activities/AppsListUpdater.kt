package com.renbeto.universal.tv.remote.all.ui.activities

class AppsListUpdater(
    private val activity: RokuRemoteActivity
) {
    /**
     * Must be assigned before invoke(); passed to the adapter unchanged.
     */
    lateinit var apps: List<MediaApp>

    operator fun invoke() {
        activity
            .appsAdapter
            .submitList(apps)
    }
}

/*
 * Handles taps on app shortcuts by mapping the app's display name to a web or store link. The link
 * is wrapped in a LinkOpener, passed to sendKeyIfConnected, and a per-app analytics event is
 * logged.
 */
package androidremote.ui

import app.analytics.EventUtils
import app.model.AppModel
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity

class AppShortcutClickHandler(private val activity: AndroidRemoteActivity) : (AppModel) -> Unit {
    override fun invoke(appModel: AppModel) {
        // Names must match exactly, including case; any other name yields an empty link.
        val link = when (appModel.appName) {
            "YouTube" -> "https://www.youtube.com/title.*"
            "Playstore" -> "https://play.google.com/store/apps/"
            "Netflix" -> "https://www.netflix.com/title.*"
            "Prime Video" -> "https://app.primevideo.com"
            "Spotify" -> "https://play.google.com/store/apps/details?id=com.spotify.music&hl=en_US"
            "HBO" -> "https://play.google.com/store/apps/details?id=com.hbo.hbonow&hl=en&gl=US"
            "CNBC" -> "https://play.google.com/store/apps/details?id=com.cnbc.client"
            "Disney" -> "https://play.google.com/store/apps/details?id=com.disney.disneyplus&hl=en_US"
            else -> ""
        }
        // An empty link marks an unknown app, so nothing is sent or logged. Example: "Netflix"
        // sends its link and logs "Apps_Netflix_Click".
        if (link.length > 0) {
            activity.sendKeyIfConnected(LinkOpener(activity, link))
            EventUtils.logEvent(activity.activity, "Apps_" + appModel.appName + "_Click")
        }
    }
}

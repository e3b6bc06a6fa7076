package app.ui.listeners

import android.content.Intent
import android.view.View
import app.analytics.EventUtils
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.ui.MainActivity

/**
 * The home screen's share button (kind 0): the share chooser with the app's store link, built
 * from the running package name like the Settings share row.
 */
class ShareClickListener(
    private val activity: MainActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventUtils.logEvent(activity, "Main_ShareApp")
        val storeUrl = "https://play.google.com/store/apps/details?id=" + activity.packageName
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.appname))
            putExtra(Intent.EXTRA_TEXT, (activity.getString(R.string.shareapp) + "\n\n " + storeUrl).trimIndent())
        }
        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_vai)))
    }
}

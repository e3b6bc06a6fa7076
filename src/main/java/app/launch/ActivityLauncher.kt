package app.launch

import androidx.appcompat.app.AppCompatActivity
import app.analytics.EventUtils
import com.renbeto.universal.tv.remote.all.R

/**
 * Runs on the main thread after a TV launch answers. Id 3: the channel's store page is open on
 * the TV, so the user is told to add the channel there and cast again.
 */
class ActivityLauncher(private val activity: AppCompatActivity, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            3 -> EventUtils.showSafeToast(activity, activity.getString(R.string.roku_channel_store_opened))
        }
    }
}

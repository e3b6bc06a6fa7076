/*
 * Serves two unrelated callbacks. As an activity-result callback, it continues a browser flow
 * after RESULT_OK. If the browser is still loading, a Roku device gets a connection-check
 * coroutine and any other device opens the cast player flagged as coming from YouTube. As a Task
 * continuation, it reports whether a Crashlytics report was enqueued to DataTransport and deletes
 * the report file on success. target is read only in the activity-result path and must be a
 * BrowserActivity there.
 */
package app.ui.listeners2

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity.DeviceConnectionCheck
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import kotlinx.coroutines.launch

class ResultCallbackHandler(private val target: Any) : ActivityResultCallback<ActivityResult>, Continuation<CrashlyticsReportWithSessionId, Boolean> {
    override fun onActivityResult(result: ActivityResult) {
        // Cancelled results and any other result codes are ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            val activity = target as BrowserActivity
            // If the browser is no longer loading, an OK result does nothing.
            if (activity.isLoading) {
                if (StreamingManager.isRoku()) {
                    // lifecycleScope ties the check to the activity, so it is cancelled if the
                    // activity is destroyed.
                    activity.lifecycleScope.launch(block = DeviceConnectionCheck(activity))
                } else {
                    activity.startActivity(
                        Intent(activity.activity, PlayerCastActivity::class.java)
                            .putExtra(
                                "isFromYoutube", true
                            )
                    )
                }
            }
        }
    }

    // Logs the outcome of handing a crash report to DataTransport and removes the sent report file.
    override fun then(task: Task<CrashlyticsReportWithSessionId>): Boolean {
        val enqueued: Boolean
        if (task.isSuccessful) {
            // task.result is read only after isSuccessful, because reading it on a failed task
            // would throw.
            val result = task.result
            val logger = Logger.getLogger()
            logger.d("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId)
            val file = result.reportFile
            // A failed delete only logs a warning; the method still reports the report as
            // enqueued.
            if (file.delete()) {
                logger.d("Deleted report file: " + file.path)
            } else {
                logger.w("Crashlytics could not delete report file: " + file.path, null)
            }
            enqueued = true
        } else {
            // On failure, the task's exception is logged and false is returned; the report file is
            // left in place.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
            enqueued = false
        }
        return enqueued
    }
}

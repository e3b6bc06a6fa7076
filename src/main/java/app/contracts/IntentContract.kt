/*
 * Launches the caller's Intent unchanged and wraps the result code and the returned Intent,
 * possibly null, in an ActivityResult.
 */
package app.contracts

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult

class IntentContract : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}

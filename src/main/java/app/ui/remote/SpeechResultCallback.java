/*
 * Receives a speech recognition activity result, appends the first recognized phrase to the
 * activity's editText and logs it. Cancelled results and results without data are dropped.
 */
package app.ui.remote;

import androidx.activity.result.ActivityResultCallback;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity;

import logging.AppLogger;

import java.util.ArrayList;

public final class SpeechResultCallback implements ActivityResultCallback<ActivityResult> {
    public final FireRemoteActivity mode;

    public SpeechResultCallback(FireRemoteActivity fireRemoteActivity) {
        this.mode = fireRemoteActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        FireRemoteActivity fireRemoteActivity = this.mode;
        int noCode = FireRemoteActivity.NO_CODE;
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, is ignored.
        if (result == null || result.getResultCode() != -1) {
            return;
        }
        Intent intent = result.getData();
        if (intent == null) {
            return;
        }
        try {
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
            // Only the first match is used. An empty list makes get(0) throw, and the catch below
            // swallows it, so nothing is appended or logged.
            String text = stringArrayListExtra != null ? stringArrayListExtra.get(0) : null;
            if (text != null) {
                fireRemoteActivity.getBinding().editText.append(text);
            }
            // This logs even when text is null, printing null after the prefix.
            AppLogger.Companion.log("speechResultLauncher: " + text);
        } catch (Exception unused) {
        }
    }
}

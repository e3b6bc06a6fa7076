/*
 * Runs a navigation action chosen by mode. Mode 0 leaves LanguageActivityNew for onboarding or for
 * the main screen, depending on whether the screen was opened from splash, and then finishes it.
 * Any other mode hands control to AndroidRemoteActivity.handleSettingsAction.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity;
import com.renbeto.universal.tv.remote.all.ui.MainActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.BoardingActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.LanguageActivityNew;
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LanguageNavigationAction implements Function0 {

    public final int mode;

    public final BaseActivity activity;

    public LanguageNavigationAction(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0: {
                LanguageActivityNew languageActivity = (LanguageActivityNew) baseActivity;
                // From splash, the flow continues to BoardingActivity and carries the current
                // Wi-Fi transport state. Otherwise MainActivity starts as the root of a fresh
                // task, because NEW_TASK combined with CLEAR_TASK removes the activities already
                // in that task.
                languageActivity.startActivity(languageActivity.getFromSplash()
                        ? new Intent(languageActivity.getActivity(), BoardingActivity.class)
                                .putExtra("isWifiConnected", languageActivity.getInternetController().hasWifiTransport())
                                .putExtra("isFromSplash", true)
                        : new Intent(languageActivity.getActivity(), MainActivity.class).putExtra("isFromSettings", true)
                                .putExtra("isFromSplash", false)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                // Finishing keeps the language screen off the back stack when the splash path does
                // not clear the task.
                languageActivity.finish();
                return Unit.INSTANCE;
            }
            default:
                ((AndroidRemoteActivity) baseActivity).handleSettingsAction();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Click listener. Kind 0 closes a FeedbackActivity. Any other kind logs Setting_ShareApp and, from
 * a SettingsActivity, opens the system share chooser with plain text that links to the app's Play
 * Store page.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import app.analytics.EventUtils;

import com.renbeto.universal.tv.remote.all.R;
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity;
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

public final class FeedbackCloseOrShareClick implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public FeedbackCloseOrShareClick(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.activity;
                feedbackActivity.finish();
                return;
            }
            default: {
                SettingsActivity settingsActivity = (SettingsActivity) this.activity;

                // The event is logged before the try, so it is recorded even when building or
                // starting the share intent fails.
                EventUtils.logEvent(settingsActivity.getActivity(), "Setting_ShareApp");
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");

                    String packageName = settingsActivity.getActivity().getPackageName();
                    // The link is the store details URL with this app's package name as id; for a
                    // package com.example it ends in details?id=com.example.
                    String storeUrl = "https://play.google.com/store/apps/details?id=" + packageName;

                    shareIntent.putExtra("android.intent.extra.SUBJECT", settingsActivity.getString(R.string.appname));
                    // trimIndent removes blank first and last lines and the smallest common
                    // indentation of non-blank lines. When the shareapp text has no indentation,
                    // that minimum is zero, so the URL line keeps its single leading space.
                    shareIntent.putExtra("android.intent.extra.TEXT", kotlin.text.StringsKt.trimIndent(settingsActivity.getString(R.string.shareapp) + "\n\n " + storeUrl));

                    // Any exception while starting the chooser, such as ActivityNotFoundException,
                    // is swallowed, so the click does nothing instead of crashing.
                    settingsActivity.startActivity(
                            Intent.createChooser(shareIntent, settingsActivity.getString(R.string.share_vai))
                    );
                } catch (Exception ignored) {
                }
            }
        }
    }
}

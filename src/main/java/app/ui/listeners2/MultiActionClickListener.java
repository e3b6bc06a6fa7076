/*
 * Two click actions share one class, chosen by kind. target and extra are untyped, and each case
 * casts them: kind 0 expects a WebViewBinding and a BrowserActivity, any other kind a
 * DeviceDialogHelper and a Dialog.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.view.View;

import app.analytics.DeviceDialogHelper;
import app.databinding.WebViewBinding;

import com.renbeto.universal.tv.remote.all.R;
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity;

import androidx.core.content.ContextCompat;

import kotlinx.coroutines.Job;

import video.youtube.YoutubeWebViewClient;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public MultiActionClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                WebViewBinding binding = (WebViewBinding) obj2;
                BrowserActivity activity = (BrowserActivity) obj;
                // Resets the browser to its start state: the page is blanked, startwo is shown (0
                // is VISIBLE) and star is hidden (8 is GONE).
                binding.rtWeb.loadUrl("javascript:document.open();document.close();");
                binding.startwo.setVisibility(0);
                binding.star.setVisibility(8);
                // This only flags clearHistoryPending; no history is cleared in this method.
                activity.clearHistoryPending = true;
                // Clearing the extracted video URL and cancelling its job is best effort: any
                // exception is swallowed so the rest of the reset still runs.
                try {
                    YoutubeWebViewClient youtubeWebViewClient = activity.youtubeLinkExtractor;
                    if (youtubeWebViewClient != null) {
                        youtubeWebViewClient.setVideoUrl("");
                        Job job = youtubeWebViewClient.getJob();
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                } catch (Exception unused) {
                }
                activity.setWebViewVisible(false);
                binding.webUrl.setText("");
                // pgShare gets colorIcon, and back and nxt get white, each colour resolved against
                // the activity's context.
                int color = ContextCompat.getColor(activity.getActivity(), R.color.colorIcon);
                binding.pgShare.setColorFilter(color);
                int color2 = ContextCompat.getColor(activity.getActivity(), R.color.white);
                binding.back.setColorFilter(color2);
                int color3 = ContextCompat.getColor(activity.getActivity(), R.color.white);
                binding.nxt.setColorFilter(color3);
                return;
            default:
                DeviceDialogHelper deviceDialogHelper = (DeviceDialogHelper) obj2;
                Dialog dialog = (Dialog) obj;
                // Records that the remote instructions were seen. apply writes in the background,
                // and the dialog is dismissed only after the flag is set.
                deviceDialogHelper.getSharedPref().getPreferences().edit().putBoolean("isRemoteInstructionDone", true).apply();
                dialog.dismiss();
                return;
        }
    }
}

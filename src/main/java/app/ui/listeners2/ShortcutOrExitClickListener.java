/*
 * Three click behaviours chosen by kind, with target and extra cast per case. Kind 0 blanks the
 * browser page and loads a fixed streaming site. Kind 1 logs Exit_Dialog_No and closes a dialog.
 * Other kinds read a MediaThumbAdapter.ThumbViewHolder's position.
 */
package app.ui.listeners2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.analytics.EventUtils;
import app.databinding.WebViewBinding;
import app.media.browser.MediaThumbAdapter;

import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity;

public final class ShortcutOrExitClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ShortcutOrExitClickListener(int i, Object obj, Object obj2) {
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
                BrowserActivity browserActivity = (BrowserActivity) obj;
                binding.rtWeb.loadUrl("javascript:document.open();document.close();");
                browserActivity.loadUrlDirectly("https://www.twitch.com");
                return;
            case 1:
                // The order flips here: extra is the Dialog and target is the Activity.
                Dialog dialog = (Dialog) obj;
                Activity activity = (Activity) obj2;
                EventUtils.logEvent(activity, "Exit_Dialog_No");
                try {
                    // Dismisses only while the dialog is showing and its activity is neither
                    // finishing nor destroyed. Any exception is swallowed so a failing dismiss
                    // never escapes the click handler.
                    if (dialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                        dialog.dismiss();
                    }
                } catch (Exception unused) {
                }
                return;
            default:
                MediaThumbAdapter.ThumbViewHolder holder = (MediaThumbAdapter.ThumbViewHolder) obj2;
                int pos = holder.getPosition();
                if (pos != -1) {}
                return;
        }
    }
}

/*
 * Click listener whose two untyped fields are read by kind. Kind 0 treats target as the web
 * binding and listener as a BrowserActivity, blanks the page and loads TikTok. Any other kind
 * treats target as a Dialog and listener as a Function0.
 */
package app.ui.listeners2;

import app.analytics.DialogDismissKt;

import android.app.Dialog;
import android.view.View;

import app.databinding.WebViewBinding;
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity;

import kotlin.jvm.functions.Function0;

public final class QuickLinkClick implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object listener;

    /**
     * kind comes first here, unlike the other callback classes, which take the target first.
     */
    public QuickLinkClick(int kind, Object target, Object listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        Object listener = this.listener;
        Object target = this.target;

        switch (kind) {
            case 0: {
                BrowserActivity browser = (BrowserActivity) listener;
                WebViewBinding state = (WebViewBinding) target;
                // The page is blanked through the binding before the new URL is handed to the
                // activity.
                state.rtWeb.loadUrl("javascript:document.open();document.close();");
                browser.loadUrlDirectly("https://www.tiktok.com");
                return;
            }
            default: {
                dialog = (Dialog) target;
                // A null or hidden dialog skips both the dismissal and the callback; the callback
                // runs only after a showing dialog has been dismissed.
                if (dialog != null && dialog.isShowing()) {
                    DialogDismissKt.dismissDialogSafely(dialog);
                    Function0 onClick = (Function0) listener;
                    onClick.invoke();
                }
                return;
            }
        }
    }
}

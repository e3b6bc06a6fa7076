/*
 * Click listener with two behaviours chosen by kind. Kind 0 blanks the WebView in a WebViewBinding
 * and loads a fixed search home page through BrowserActivity. Any other kind closes a Dialog and
 * then runs a Function0.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.view.View;

import app.databinding.WebViewBinding;

import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity;

import kotlin.jvm.functions.Function0;

public final class NavigateOrDismissListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public NavigateOrDismissListener(int i, Object obj, Object obj2) {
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
                binding.rtWeb.loadUrl("javascript:document.open();document.close();");
                activity.loadUrlDirectly("https://www.google.com");
                return;
            default:
                Dialog d = (Dialog) obj2;
                Function0 action = (Function0) obj;
                // Dismissing before invoke means the action runs with the dialog already closed,
                // and an exception from the action cannot leave it open.
                d.dismiss();
                action.invoke();
                return;
        }
    }
}

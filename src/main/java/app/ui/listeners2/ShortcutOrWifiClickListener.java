/*
 * Two click behaviours chosen by kind. Kind 0 blanks the browser page and loads a fixed video site
 * through BrowserActivity. Any other kind opens the system Wi-Fi settings from an Activity and
 * closes the alert dialog held by a DeviceDialogHelper.
 */
package app.ui.listeners2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.analytics.DeviceDialogHelper;
import app.analytics.DialogDismissKt;
import app.databinding.WebViewBinding;

import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity;

public final class ShortcutOrWifiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ShortcutOrWifiClickListener(int i, Object obj, Object obj2) {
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
                browserActivity.loadUrlDirectly("https://vimeo.com");
                return;
            default:
                // The Wi-Fi settings screen is launched, using the Activity in target, before the
                // dialog is closed; the helper comes from extra.
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                Activity activity = (Activity) obj2;
                activity.startActivity(intent);
                DeviceDialogHelper dialogHelper = (DeviceDialogHelper) obj;
                AlertDialog alertDialog = dialogHelper.alertDialog;
                if (alertDialog != null) {
                    DialogDismissKt.dismissDialogSafely(alertDialog);
                }
                // alertDialog is cleared even when already null, so the helper holds no dialog
                // reference afterwards.
                dialogHelper.alertDialog = null;
                return;
        }
    }
}

/*
 * Handles a click by mode. Mode 0 opens BrowserActivity from the initial casting screen with a
 * fixed start URL and the openUrl flag set to true. Other modes build a RokuKeyTunerAction for the
 * photo cast activity with argument 1 and invoke it at once. Activity and mode are fixed at
 * construction.
 */
package casting.ui.click;

import android.content.Intent;
import android.view.View;

import app.ui.callbacks.RokuKeyTunerAction;

import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.initialscreen.InitialCastingActivity;
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity;
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity;

// Mode 0 serves the initial casting screen, any other mode the photo cast screen.
public final class GoogleBrowserClickListener implements View.OnClickListener {

    /**
     * Must be InitialCastingActivity for mode 0 and PhotoCastActivity otherwise, or the cast in
     * onClick throws ClassCastException.
     */
    public final BaseActivity activity;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                InitialCastingActivity initialActivity = (InitialCastingActivity) this.activity;
                Intent intent = new Intent(initialActivity.getActivity(), BrowserActivity.class);
                intent.putExtra("url", "https://www.google.com");
                intent.putExtra("openUrl", true);
                initialActivity.startActivity(intent);
                break;
            }
            default: {
                // A new action object is built on every click and used once.
                RokuKeyTunerAction action = new RokuKeyTunerAction((PhotoCastActivity) this.activity, 1);
                action.invoke();
                break;
            }
        }
    }

    public GoogleBrowserClickListener(BaseActivity baseActivity, int i) {

        this.mode = i;
        this.activity = baseActivity;
    }
}

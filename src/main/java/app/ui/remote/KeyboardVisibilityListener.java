/*
 * Global layout listener that hides the keyboard panel in a FireRemoteActivity layout when the
 * soft keyboard appears to be closed. It only ever hides the panel and never shows it again.
 */
package app.ui.remote;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import app.databinding.ActivityLayoutHolder;

import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityLayoutHolder mode;
    public final FireRemoteActivity activity;

    public KeyboardVisibilityListener(ActivityLayoutHolder activityLayoutHolder, FireRemoteActivity fireRemoteActivity) {
        this.mode = activityLayoutHolder;
        this.activity = fireRemoteActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int noCode = FireRemoteActivity.NO_CODE;
        Rect rect = new Rect();
        ActivityLayoutHolder activityLayoutHolder = this.mode;
        // Example: a root height of 1920 with a frame bottom of 1900 gives 20, which is under 200,
        // so the panel hides. A frame bottom of 1100 gives 820 and leaves the panel unchanged.
        activityLayoutHolder.editText.getWindowVisibleDisplayFrame(rect);
        // a small gap below the visible frame means the soft keyboard is closed
        if (activityLayoutHolder.editText.getRootView().getHeight() - rect.bottom < 200) {
            activityLayoutHolder.keyboardLayout.setVisibility(8);
        }
    }
}

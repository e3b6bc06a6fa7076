package androidremote.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.Hilt_AndroidRemoteActivity;

/**
 * Calls inject() on the Android TV remote activity when its Context arrives, so injected fields
 * exist before onCreate uses them.
 */
public final class AndroidRemoteContextListener implements OnContextAvailableListener {

    public final Hilt_AndroidRemoteActivity activity;

    public AndroidRemoteContextListener(Hilt_AndroidRemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}

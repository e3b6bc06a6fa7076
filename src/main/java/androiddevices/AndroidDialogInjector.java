package androiddevices;

import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.TextInputDialog;

/**
 * Injection entry points of the remotes' dialogs (devices picker, PIN dialog, Android TV text
 * input), implemented by the activity component.
 */
public interface AndroidDialogInjector {
    void injectDevicesDialog(AndroidDevicesDialogFragment fragment);

    void injectPinDialog(PinDialogFragment fragment);

    void injectTextInputDialog(TextInputDialog dialog);
}

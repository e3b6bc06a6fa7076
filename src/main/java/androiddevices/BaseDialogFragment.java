package androiddevices;

import android.content.Context;

import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.TextInputDialog;

/**
 * Hilt shell of TextInputDialog (the Android TV text-input dialog): injects it once, when it is
 * first attached.
 */
public abstract class BaseDialogFragment extends app.ui2.BaseDialogFragment {

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((AndroidDialogInjector) componentManager()).injectTextInputDialog((TextInputDialog) this);
  }
}

package androiddevices;

import android.content.Context;

import app.ui2.BaseDialogFragment;

/**
 * Hilt shell of PinDialogFragment (the Android TV pairing PIN dialog): injects it once, when it is
 * first attached.
 */
public abstract class Hilt_PinDialogFragment extends BaseDialogFragment {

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
    ((AndroidDialogInjector) componentManager()).injectPinDialog((PinDialogFragment) this);
  }
}

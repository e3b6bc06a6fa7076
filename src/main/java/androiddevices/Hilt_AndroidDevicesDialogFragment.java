package androiddevices;

import android.content.Context;

import app.ui2.BaseBottomSheet;

/**
 * Hilt shell of AndroidDevicesDialogFragment (the devices picker): injects it once, when it is
 * first attached.
 */
public abstract class Hilt_AndroidDevicesDialogFragment extends BaseBottomSheet {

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
    ((AndroidDialogInjector) componentManager()).injectDevicesDialog((AndroidDevicesDialogFragment) this);
  }
}

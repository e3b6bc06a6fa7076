package app.remote.ui;

import android.content.Context;

import app.keyboard.KeyboardFragmentInjector;
import app.ui2.BaseBottomSheet;

/**
 * Hilt shell of RemoteKeyboardFragment (the Roku keyboard sheet): injects it once, when it is first attached.
 */
public abstract class BaseDialogFragment extends BaseBottomSheet {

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
    ((KeyboardFragmentInjector) componentManager()).injectKeyboardFragment((RemoteKeyboardFragment) this);
  }
}

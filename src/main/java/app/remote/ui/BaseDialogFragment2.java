package app.remote.ui;

import android.content.Context;

import app.keyboard.KeypadFragmentInjector;
import app.ui2.BaseBottomSheet;

/**
 * Hilt shell of RemoteInputDialog (the text-input dialog): injects it once, when it is first attached.
 */
public abstract class BaseDialogFragment2 extends BaseBottomSheet {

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
    ((KeypadFragmentInjector) componentManager()).injectInputDialog((RemoteInputDialog) this);
  }
}

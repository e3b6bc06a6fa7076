package androiddevices;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;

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

  /** View models come from the graph, through the host activity's factory, as in the screens. */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return requireActivity().getDefaultViewModelProviderFactory();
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

package androiddevices;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import app.injection.ViewModelModule;
import app.lifecycle.ActivityViewModelFactory;
import app.lifecycle.HiltViewModelEntryPoint;
import app.ui2.BaseBottomSheet;
import dagger.hilt.EntryPoints;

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

  /** As for the activities: the graph's view models (BrandsViewModel) over the default factory. */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelModule viewModelComponent =
        EntryPoints.get(requireActivity(), HiltViewModelEntryPoint.class).viewModelComponent();
    return new ActivityViewModelFactory(
        viewModelComponent.buildProviderMap(), super.getDefaultViewModelProviderFactory(), viewModelComponent);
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

/*
 * Bottom-sheet base that wraps its context in a Hilt fragment context wrapper and injects itself
 * once. Both onAttach overloads build the wrapper first and then call inject. inject casts this to
 * PairingDialogFragment, so only that subclass can be injected. getContext and the cloned layout
 * inflater hand out the wrapper instead of the base context.
 */
package app.ui.remote;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import app.ui2.BaseBottomSheet;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.PairingDialogFragment;

public abstract class HiltInjectableFragment extends BaseBottomSheet {
    public ContextWrapper componentManager;
    public boolean contextSet;
    public boolean injected = false;

    @Override
    public final void inject() {
        if (injected) {
            return;
        }
        // The flag is set before the injection call, so a repeated attach skips injection, even if
        // injectActivity threw the first time.
        injected = true;
        ((FireRemoteInjector) componentManager()).injectActivity((PairingDialogFragment) this);
    }

    public final void initComponentManager() {
        // The wrapper is built only once; later calls keep the first wrapper and the first
        // recorded flag.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextSet = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and null is returned unless the fix-disabled
        // flag was recorded earlier.
        if (super.getContext() == null && !contextSet) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentManager;
        // Fails if the fragment is attached to an activity other than the one the existing wrapper
        // was made for.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }
}

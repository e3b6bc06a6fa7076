/*
 * Base fragment that supplies injected dependencies to an ad fragment on attach. Either onAttach
 * overload builds one HiltContextWrapper around the host context, then calls inject. inject casts
 * componentManager() to RecentInjector and passes this fragment as a RecentFragment, so other
 * subclasses throw ClassCastException. getContext and the layout inflater then expose the wrapper,
 * and the injected flag stops later attaches from injecting again.
 */
package app.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.component.ContextUnwrapper;
import app.component.HiltContextWrapper;
import app.ui2.AdFragment;
import app.util.ContextStateChecker;

public abstract class HiltRecentFragment extends AdFragment {
    public HiltContextWrapper componentContext;
    public boolean contextChecked;
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RecentInjector) componentManager()).injectRecent((app.ui.onboarding.RecentFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        // A null wrapper means no attach has happened yet. From the first attach on, the same
        // wrapper is kept.
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextChecked = ContextStateChecker.check(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so this
     * factory is only reachable after attachment.
     */
    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's view models come from the host activity's graph, as the activity's own do.
        return requireActivity().getDefaultViewModelProviderFactory();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentContext;
        // A wrapper left over from a different activity makes checkState throw
        // IllegalStateException before ensureComponentContext or inject run.
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || ContextUnwrapper.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}

/*
 * Base fragment that joins an ad fragment to dependency injection. Either onAttach overload builds
 * a single HiltContextWrapper around the attached context, then calls inject. inject casts
 * componentManager() to CategoryInjector and passes this fragment as a MainFragment, so any other
 * subclass fails with ClassCastException. getContext and onGetLayoutInflater then return the
 * wrapper rather than the host context.
 */
package app.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.component.ContextUnwrapper;
import app.component.HiltContextWrapper;
import app.ui2.AdFragment;
import app.util.ContextStateChecker;

public abstract class HiltCategoryFragment extends AdFragment {
    public HiltContextWrapper componentContext;
    public boolean contextChecked;
    /**
     * Set before the injector call, so a second onAttach or a reentrant inject returns without
     * injecting twice.
     */
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CategoryInjector) componentManager()).injectCategory((app.ui.onboarding.MainFragment) this);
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

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper holding this fragment, so views inflated here see
        // the fragment-bound context rather than the activity's.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentContext;
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || ContextUnwrapper.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}

/*
 * Base fragment that hooks an ad fragment into dependency injection. Whichever onAttach overload
 * runs builds one HiltContextWrapper around the attached context. It then calls inject, which
 * casts componentManager() to FragmentInjector and passes this fragment to injectHandler. After
 * that, getContext and onGetLayoutInflater hand out the wrapper instead of the raw host context,
 * and the injected flag keeps repeated attaches from injecting again.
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

/**
 * Only CastingMainFragment may extend this, since inject casts to it.
 */
public abstract class HiltCallbackFragment extends AdFragment {
    public HiltContextWrapper componentContext;
    /**
     * Holds ContextStateChecker.check on the base context at the time the wrapper was built. When
     * true, getContext keeps returning the wrapper even after the base context becomes null.
     */
    public boolean contextChecked;
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) componentManager()).injectHandler((CastingMainFragment) this);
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
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentContext;
        // An existing wrapper must unwrap to this same activity. Otherwise checkState throws
        // IllegalStateException before any injection against a different host.
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || ContextUnwrapper.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}

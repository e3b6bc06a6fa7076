/*
 * Base fragment that injects an ad fragment's dependencies when it attaches. The first attach
 * builds one HiltContextWrapper around the host context. inject then casts componentManager() to
 * ListInjector and passes this fragment as a BoardingScanningFragment, which throws
 * ClassCastException for any other subclass. getContext and onGetLayoutInflater return that
 * wrapper instead of the host context.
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

public abstract class HiltRemoteFragment extends AdFragment {
    public HiltContextWrapper componentContext;
    public boolean contextChecked;
    public boolean injected = false;

    @Override
    public final void inject() {
        // Flipped before injectList runs, so repeated or reentrant calls skip injection.
        if (!this.injected) {
            this.injected = true;
            ((ListInjector) componentManager()).injectList((app.ui.onboarding.BoardingScanningFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.contextChecked) {
            // Null is returned only while there is no base context and the stored check did not
            // pass.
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
        // Views inflated through this inflater get a context wrapper holding this fragment, not
        // the bare activity context.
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

/*
 * Wraps a host context so that asking it for a layout inflater yields one tied to this wrapper,
 * while every other system service comes straight from the base context.
 */
package app.component;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * The context a Hilt fragment shell (app/ui/onboarding/Hilt*Fragment) hands out: the host's
 * context, whose layout inflater is cloned into this wrapper for the fragment.
 */
public final class HiltContextWrapper extends ContextWrapper {
    private final Fragment fragment;
    private LayoutInflater baseInflater;
    private LayoutInflater inflater;

    public HiltContextWrapper(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    public HiltContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        this.baseInflater = baseInflater;
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * The inflater is cloned once and cached, so later calls return the same object, and views it
     * inflates get this wrapper as their context. A base inflater passed to the second constructor
     * is cloned in preference to the base context's own.
     */
    @Override
    public Object getSystemService(String name) {
        if (!Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}

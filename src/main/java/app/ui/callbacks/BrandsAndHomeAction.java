/*
 * Function0 callback that switches on kind to act on an untyped target. Kind 0 opens a
 * BrandsActivity's brand screen with the fixed key i_dont_know. Kind 1 returns the
 * LoadFragmentActivity's getActivity() result. Any other kind starts BrowserActivity from a
 * CastingMainFragment.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.load_fragment.LoadFragmentActivity;

import app.ui.onboarding.CastingMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrandsAndHomeAction implements Function0 {
    public final int kind;
    public final Object target;

    public BrandsAndHomeAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (kind) {
            case 0: {
                BrandsActivity activity = (BrandsActivity) target;
                activity.openBrandScreen("i_dont_know");
                return Unit.INSTANCE;
            }
            case 1: {
                LoadFragmentActivity activity2 = (LoadFragmentActivity) target;
                obj = activity2.getActivity();
                // Unlike the other branches, this one returns the activity object rather than
                // Unit, so a caller reading the result gets a value.
                return obj;
            }
            default: {
                CastingMainFragment fragment;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch must run while the fragment is added.
                Intent browserIntent = new Intent((fragment = (CastingMainFragment) target).requireContext(), BrowserActivity.class);
                // The url extra carries the start page, and openUrl is set to true alongside it.
                browserIntent.putExtra("url", "https://www.youtube.com");
                browserIntent.putExtra("openUrl", true);
                fragment.startActivity(browserIntent);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * On a click, shows an interstitial ad on the themes screen and hands its outcome to two callbacks
 * that share this activity and binding.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.databinding.ThemesBinding;
import com.renbeto.universal.tv.remote.all.ui.activities.ThemesActivity;

public final class ThemesAdClickListener implements View.OnClickListener {

    public final ThemesActivity activity;

    /**
     * The binding is kept only so both ad callbacks can act on the same views.
     */
    public final ThemesBinding binding;

    public ThemesAdClickListener(ThemesActivity themesActivity, ThemesBinding themesBinding) {
        this.activity = themesActivity;
        this.binding = themesBinding;
    }

    @Override
    public final void onClick(View view) {
        // ThemesContextProvider reads the activity lazily, at the moment the ad needs a context.
        // ThemesToggleHandler applies the theme to this binding, and ThemesErrorHandler receives
        // the same pair.
        ThemesActivity themesActivity = this.activity;
        ThemesBinding themesBinding = this.binding;
        // Lifecycle and lifecycleScope tie the ad to this activity; the ad group, key and wait
        // take showInterstitialAd's defaults.
        themesActivity.getMyFullScreenAd().showInterstitialAd(themesActivity.getLifecycle(), LifecycleOwnerKt.getLifecycleScope(themesActivity), new ThemesContextProvider(themesActivity), "ThemesActivity", "ThemesPageInterEnable", "INTERSTITIAL_1", null, true, new ThemesToggleHandler(themesActivity, themesBinding), new ThemesErrorHandler(themesActivity, themesBinding));
    }

}

package app.ui.callbacks;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.renbeto.universal.tv.remote.all.ui.activities.WelcomeActivity;

import kotlin.jvm.functions.Function1;

/**
 * Click that hands the welcome screen's ad, lifecycle and callbacks to showInterstitialAd.
 */
public final class WelcomeClickListener implements View.OnClickListener {

    public final WelcomeActivity activity;

    public WelcomeClickListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public final void onClick(View view) {
        WelcomeActivity welcomeActivity = this.activity;
        // The ad is scoped to this activity's lifecycle; the ad key and wait take
        // showInterstitialAd's defaults. Either outcome opens boarding.
        welcomeActivity.getMyFullScreenAd().showInterstitialAd(welcomeActivity.getLifecycle(), LifecycleOwnerKt.getLifecycleScope(welcomeActivity), () -> welcomeActivity.getActivity(), "WelcomeActivity", "WelcomePageInterEnable", "INTERSTITIAL_INITIAL", null, true, new AdErrorCallback(welcomeActivity, 1), (Function1) new SerialCallback(welcomeActivity, 0));
    }

}

package app.ui.callbacks;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ads2.FullScreenAdComponent;
import com.renbeto.universal.tv.remote.all.ui.activities.WelcomeActivity;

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
        // The ad is scoped to this activity's lifecycle; the string keys and trailing number are
        // passed through as given.
        FullScreenAdComponent.showInterstitialAd(welcomeActivity.getMyFullScreenAd(), welcomeActivity.getLifecycle(), LifecycleOwnerKt.getLifecycleScope(welcomeActivity), new ActivityProvider3(welcomeActivity, 0), "WelcomeActivity", "WelcomePageInterEnable", "INTERSTITIAL_INITIAL", null, new AdErrorCallback(welcomeActivity, 1), new SerialCallback(welcomeActivity, 0), 192);
    }

}

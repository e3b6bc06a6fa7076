package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity;

/**
 * Callback that receives a PremiumActivity instance.
 */
public interface PremiumActivityListener {
    void handlePremium(PremiumActivity activity);
}

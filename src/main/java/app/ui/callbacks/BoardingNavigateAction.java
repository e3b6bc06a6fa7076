/*
 * Leaves onboarding for the premium screen, reading a session counter first.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.renbeto.universal.tv.remote.all.ui.activities.BoardingActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BoardingNavigateAction implements Function0 {

    public final BoardingActivity activity;

    public BoardingNavigateAction(BoardingActivity boardingActivity) {
        this.activity = boardingActivity;
    }

    @Override
    public final Object invoke() {
        int i = BoardingActivity.INITIAL_POSITION;
        BoardingActivity boardingActivity = this.activity;
        // A missing sessionCountNew key reads as 0 and takes this branch. Both branches do the
        // same three steps: start PremiumActivity with isFromSplash=true, destroy the onboarding
        // ad, then finish this activity.
        if (boardingActivity.getSharedPref().getPreferences().getInt("sessionCountNew", 0) == 0) {
            boardingActivity.startActivity(new Intent(boardingActivity.getActivity(), PremiumActivity.class).putExtra("isFromSplash", true));
            BoardingActivity.destroyOnboardingAd();
            boardingActivity.finish();
        } else {
            boardingActivity.startActivity(new Intent(boardingActivity.getActivity(), PremiumActivity.class).putExtra("isFromSplash", true));
            BoardingActivity.destroyOnboardingAd();
            boardingActivity.finish();
        }
        return Unit.INSTANCE;
    }

}

/*
 * Sends a view click to the tutorial screen's finishTutorial, which decides how the tutorial ends.
 */
package app.ui.callbacks;

import android.view.View;

import com.renbeto.universal.tv.remote.all.ui.activities.TutorialActivity;

public final class TutorialFinishClickListener implements View.OnClickListener {

    public final TutorialActivity activity;

    public TutorialFinishClickListener(TutorialActivity tutorialActivity) {
        this.activity = tutorialActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finishTutorial();
    }
}

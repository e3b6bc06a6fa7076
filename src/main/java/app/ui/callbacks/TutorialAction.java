/*
 * Declares a callback that acts on a TutorialActivity.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.TutorialActivity;

public interface TutorialAction {
    void handleTutorial(TutorialActivity tutorialActivity);
}

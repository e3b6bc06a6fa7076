/*
 * Finishes the thank-you screen when run, for example when posted as a delayed task.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.ThankYouActivity;

public final class ThankYouFinishTask implements Runnable {

    public final ThankYouActivity activity;

    public ThankYouFinishTask(ThankYouActivity thankYouActivity) {
        this.activity = thankYouActivity;
    }

    @Override
    public final void run() {
        this.activity.finish();
    }

}

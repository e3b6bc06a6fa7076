/*
 * Runs one of two deferred jobs chosen by type: scrolling a list back to its top, or saving a
 * Firebase messaging queue to shared preferences as one string.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;

import app.databinding.ProgressListBinding;
import com.google.firebase.messaging.SharedPreferencesQueue;
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity;

public final class BrandsScrollTask implements Runnable {

    public final int type;

    public final Object target;

    public BrandsScrollTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                int i = BrandsActivity.DEFAULT_VALUE;
                ((ProgressListBinding) this.target).secondList.scrollToPosition(0);
                return;
            }
            default: {
                SharedPreferencesQueue queue = (SharedPreferencesQueue) this.target;
                // Holding the internalQueue lock keeps any code that synchronizes on the same
                // queue from changing it while it is serialized.
                synchronized (queue.internalQueue) {
                    SharedPreferences.Editor edit = queue.sharedPreferences.edit();
                    String str = queue.queueName;
                    // Every item is followed by the separator, including the last one.
                    StringBuilder builder = new StringBuilder();
                    for (String item : queue.internalQueue) {
                        builder.append(item);
                        builder.append(queue.itemSeparator);
                    }
                    // For items a and b with separator "," the stored string is "a,b,", and an
                    // empty queue stores "". commit() writes synchronously on the running thread.
                    edit.putString(str, builder.toString()).commit();
                    return;
                }
            }
        }
    }
}

/*
 * Holds two static helpers: one logs a concatenated message, the other mixes an int with a
 * boolean's hash.
 */
package app.ui.callbacks;

import app.util.LogUtils;
import com.renbeto.universal.tv.remote.all.ui.activities.TutorialActivity;

public final class MiscUtils implements com.google.android.material.tabs.d_2.b_2 {
    @Override
    public void a() {
        int i = TutorialActivity.NONE;
    }

    public static void logTagged(String str, String str2, String str3) {
        LogUtils.log(str3, str + str2);
    }

    /**
     * For i=1, i2=31 and z=true the result is (1231+1)*31 = 38192, since false hashes to 1237.
     * Large inputs wrap in int arithmetic.
     */
    public static int combineHash(int i, int i2, boolean z) {
        return ((Boolean.hashCode(z) + i) * i2);
    }

}

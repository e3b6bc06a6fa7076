/*
 * Static string and map helpers, held in a class that also implements
 * TabLayoutMediator.TabConfigurationStrategy; its onConfigureTab changes nothing on the tab.
 */
package app.ui.callbacks;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

public final class TextFormatUtils implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Concatenates prefix, value, suffix and cmp in that order; buildLabel(3, 7, "Page ", " of ")
     * gives "Page 3 of 7".
     */
    public static String buildLabel(int value, int cmp, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        return sb
                .append(value)
                .append(suffix)
                .append(cmp)
                .toString();
    }

    /**
     * Appends the four parts to the caller's builder, which keeps them afterwards, and returns its
     * whole content, including any text it already held.
     */
    public static String joinParts(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /**
     * Stores value under keyA and mirror under keyB; if the two keys are equal, mirror overwrites
     * value.
     */
    public static void putPair(int value, HashMap target, String keyA, int mirror, String keyB) {
        target.put(keyA, Integer.valueOf(value));
        target.put(keyB, Integer.valueOf(mirror));
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}

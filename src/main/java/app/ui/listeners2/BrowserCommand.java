/*
 * Single-method callback that hands a BrowserActivity to its implementer.
 */
package app.ui.listeners2;

import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity;

public interface BrowserCommand {
    void onBrowserCommand(BrowserActivity activity);
}

/*
 * Opens a fixed video site in the browser: blank the WebView, then call loadUrlDirectly.
 */
package app.ui.listeners2;

import android.view.View;

import app.databinding.WebViewBinding;

import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity;

public final class BuzzVideosShortcutClickListener implements View.OnClickListener {
    public final WebViewBinding binding;
    public final BrowserActivity activity;

    public BuzzVideosShortcutClickListener(WebViewBinding webViewBinding, BrowserActivity browserActivity) {
        this.binding = webViewBinding;
        this.activity = browserActivity;
    }

    @Override
    public final void onClick(View view) {
        // document.open followed by close replaces the page with an empty one, so the old content
        // is gone before the new load starts.
        this.binding.rtWeb.loadUrl("javascript:document.open();document.close();");
        this.activity.loadUrlDirectly("https://www.buzzvideos.com/");
    }
}

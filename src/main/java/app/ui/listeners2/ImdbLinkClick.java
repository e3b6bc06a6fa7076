/*
 * Click listener that empties the page in the binding's WebView and then has the BrowserActivity
 * load the IMDb home page directly.
 */
package app.ui.listeners2;

import android.view.View;

import app.databinding.WebViewBinding;
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity;

public final class ImdbLinkClick implements View.OnClickListener {
    public final WebViewBinding webHolder;
    public final BrowserActivity browserActivity;

    public ImdbLinkClick(WebViewBinding webHolder, BrowserActivity browserActivity) {
        this.webHolder = webHolder;
        this.browserActivity = browserActivity;
    }

    @Override
    public final void onClick(View view) {
        // Opening and closing the document through a javascript: URL blanks the current page
        // before the new address is requested.
        this.webHolder.rtWeb.loadUrl("javascript:document.open();document.close();");
        BrowserActivity activity = this.browserActivity;
        activity.loadUrlDirectly("https://www.imdb.com");
    }
}

/*
 * Sets the binding's webUrl text to empty on any click; the clicked view is not used.
 */
package app.ui.listeners2;

import android.view.View;

import app.databinding.WebViewBinding;

public final class ClearUrlClickListener implements View.OnClickListener {
    public final WebViewBinding binding;

    public ClearUrlClickListener(WebViewBinding webViewBinding) {
        this.binding = webViewBinding;
    }

    @Override
    public final void onClick(View view) {
        this.binding.webUrl.setText("");
    }
}

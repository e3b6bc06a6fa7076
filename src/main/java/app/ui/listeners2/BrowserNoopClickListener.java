/*
 * Its onClick is empty, so a view it is attached to does nothing on click.
 */
package app.ui.listeners2;

import android.view.View;

public final class BrowserNoopClickListener implements View.OnClickListener {
    public BrowserNoopClickListener() {
    }

    @Override
    public final void onClick(View view) {
        // Intentionally does nothing.
    }
}

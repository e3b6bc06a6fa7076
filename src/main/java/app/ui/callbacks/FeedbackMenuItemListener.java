/*
 * Fills the feedback form's message field from a popup menu choice: each recognised menu item id
 * maps to one string resource, which is loaded through the activity and set as the message text.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.MenuItem;

import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackRemoteActivity;

import app.databinding.LoginFormBinding;

public final class FeedbackMenuItemListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final FeedbackRemoteActivity activity;
    public final LoginFormBinding binding;

    public FeedbackMenuItemListener(LoginFormBinding loginFormBinding, FeedbackRemoteActivity feedbackRemoteActivity) {
        this.binding = loginFormBinding;
        this.activity = feedbackRemoteActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int defaultValue = FeedbackRemoteActivity.DEFAULT_VALUE;
        int itemId = menuItem.getItemId();
        LoginFormBinding loginFormBinding = this.binding;
        // The activity serves as the Context for the string lookups below.
        Context context = this.activity;
        if (itemId == 2131427391) {
            loginFormBinding.message.setText(context.getString(2132017747));
        } else if (itemId != 2131427392) {
            switch (itemId) {
                case 2131427386:
                    loginFormBinding.message.setText(context.getString(2132017240));
                    break;
                case 2131427387:
                    loginFormBinding.message.setText(context.getString(2132017251));
                    break;
                default:
                    switch (itemId) {
                        case 2131427390:
                            loginFormBinding.message.setText(context.getString(2132017718));
                            break;
                    }
            }
        } else {
            loginFormBinding.message.setText(context.getString(2132017877));
        }
        // Returning false reports the click as not consumed, for every item.
        return false;
    }
}

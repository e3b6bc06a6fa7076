/*
 * Click listener that starts PrivacyPolicyActivity from a PremiumActivity, using the context from
 * getActivity(), with no extras and no analytics event. Its behaviour is identical to
 * PremiumPolicyClick.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.PrivacyPolicyActivity;

public final class PremiumPrivacyClick implements View.OnClickListener {
    public final PremiumActivity activity;

    public PremiumPrivacyClick(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PremiumActivity activity = this.activity;
        AppCompatActivity context = activity.getActivity();

        Intent intent = new Intent(context, PrivacyPolicyActivity.class);
        activity.startActivity(intent);
    }
}

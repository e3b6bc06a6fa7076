/*
 * Click listener that opens PrivacyPolicyActivity from a PremiumActivity, building the Intent with
 * the activity's getActivity() context and starting it through the PremiumActivity. It adds no
 * extras and sends no analytics event.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.PrivacyPolicyActivity;

public final class PremiumPolicyClick implements View.OnClickListener {
    public final PremiumActivity activity;

    public PremiumPolicyClick(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PremiumActivity premiumActivity = this.activity;

        AppCompatActivity context = premiumActivity.getActivity();
        Intent intent = new Intent(context, PrivacyPolicyActivity.class);
        premiumActivity.startActivity(intent);
    }
}

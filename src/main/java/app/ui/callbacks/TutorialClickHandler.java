/*
 * Routes a view click to one of three actions chosen by type: jumping a pager, opening the brand
 * list, or opening a Wi-Fi TV remote.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.TutorialBinding;
import app.ui.onboarding.RemoteHostActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.TutorialActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_check_activity.IrTvCheckActivity;

public final class TutorialClickHandler implements View.OnClickListener {

    public final int type;

    public final Object target;

    /**
     * The target must be the class its type selects; a mismatch throws ClassCastException on
     * click.
     */
    public TutorialClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            // Jumps the tutorial pager straight to index 2, the third page, whatever page is
            // showing.
            case 0: {
                        ((TutorialBinding) obj).pager.setCurrentItem(2);
                return;
            }
            case 1: {
                int i = IrTvCheckActivity.DEFAULT_VALUE;
                IrTvCheckActivity irTvCheckActivity = (IrTvCheckActivity) obj;
                AppCompatActivity activity = irTvCheckActivity.getActivity();
                // The brand screen is started from the IR check activity's getActivity() context.
                irTvCheckActivity.startActivity(new Intent(activity, BrandsActivity.class));
                return;
            }
            // Any type other than 0 or 1 treats the target as a RemoteHostActivity and asks it for
            // the WIFI_TV remote.
            default:
                ((RemoteHostActivity) obj).openRemote(RemoteHostActivity.RemoteKind.WIFI_TV);
                return;
        }
    }
}

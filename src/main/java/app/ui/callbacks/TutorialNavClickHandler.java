/*
 * Routes a view click to one of three actions chosen by type: stepping a pager back, opening
 * settings, or opening an IR TV remote.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.TutorialBinding;
import app.ui.onboarding.RemoteHostActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.TutorialActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_check_activity.IrTvCheckActivity;

public final class TutorialNavClickHandler implements View.OnClickListener {

    public final int type;

    public final Object target;

    /**
     * The target must be the class its type selects; a mismatch throws ClassCastException on
     * click.
     */
    public TutorialNavClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            case 0: {
                        TutorialBinding tutorialPagerBinding = (TutorialBinding) obj;
                // Steps back one page only when not already on the first page. From page 3 the
                // pager moves to 2; on page 0 the click does nothing, so the index never goes
                // negative.
                if (tutorialPagerBinding.pager.getCurrentItem() > 0) {
                    ViewPager2 viewPager2 = tutorialPagerBinding.pager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1);
                    return;
                }
                return;
            }
            case 1: {
                int i = IrTvCheckActivity.DEFAULT_VALUE;
                IrTvCheckActivity irTvCheckActivity = (IrTvCheckActivity) obj;
                // Unlike the brand launch in TutorialClickHandler, the IR check activity itself
                // serves as the Intent's context here.
                irTvCheckActivity.startActivity(new Intent(irTvCheckActivity, SettingsActivity.class));
                return;
            }
            // Any type other than 0 or 1 treats the target as a RemoteHostActivity and asks it for
            // the IR_TV remote.
            default:
                ((RemoteHostActivity) obj).openRemote(RemoteHostActivity.RemoteKind.IR_TV);
                return;
        }
    }
}

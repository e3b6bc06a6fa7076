/*
 * Click listener that, for kind 0, asks a BrandsActivity to handle a back press, and for any other
 * kind passes a StyledPlayerControlView to that class's static a method. The target is typed as
 * KeyEvent.Callback, which both Activity and View implement, so one field holds either.
 */
package app.ui.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity;

public final class BrandsOrControlClick implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public BrandsOrControlClick(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BrandsActivity activity = (BrandsActivity) this.target;
                activity.handleBackPress();
                return;
            }
            default: {
                StyledPlayerControlView.a((StyledPlayerControlView) this.target);
                return;
            }
        }
    }
}

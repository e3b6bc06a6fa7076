/*
 * Starts the next remote-setup screen from the host activity. It opens IrTvCheckActivity when the
 * IR TV remote kind is selected, and BrandsActivity otherwise.
 */
package app.ui.onboarding;

import android.content.Intent;

import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_check_activity.IrTvCheckActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenRemoteAction implements Function0 {
    public final RemoteHostActivity host;
    public OpenRemoteAction(RemoteHostActivity host) {
        this.host = host;
    }
    @Override public final Object invoke() {
        RemoteHostActivity h = host;
        // The flag sits on the enum constant rather than on the host, so every host instance sees
        // the same selection.
        if (RemoteHostActivity.RemoteKind.IR_TV.selected) {
            h.startActivity(new Intent(h.getHostContext(), (Class<?>) IrTvCheckActivity.class));
        } else {
            h.startActivity(new Intent(h.getLaunchContext(), (Class<?>) BrandsActivity.class));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Captures a Result and a FireRemoteActivity so that a failed outcome can be reported when invoke
 * runs. Successes are ignored, and Unit is returned in every case.
 */
package app.ui.remote;

import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityErrorFunctionE implements Function0 {
    public final FireRemoteActivity mode;
    public final Object result;

    public ActivityErrorFunctionE(Object obj, FireRemoteActivity fireRemoteActivity) {
        this.result = obj;
        this.mode = fireRemoteActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value = this.result;
        FireRemoteActivity fireRemoteActivity = this.mode;
        // The exception is passed on to the activity rather than rethrown here.
        Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (error != null) {
            fireRemoteActivity.handleButtonFailure(error);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Packages a stored Kotlin Result and a FireRemoteActivity as a no-argument function, so the error
 * check can run later. invoke forwards only a failure's exception to handleButtonFailure and
 * always returns Unit.
 */
package app.ui.remote;

import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityErrorFunctionA implements Function0 {
    public final FireRemoteActivity mode;
    public final Object result;

    public ActivityErrorFunctionA(Object obj, FireRemoteActivity fireRemoteActivity) {
        this.result = obj;
        this.mode = fireRemoteActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value = this.result;
        FireRemoteActivity fireRemoteActivity = this.mode;
        // reports the failure held by the result, if any
        Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        // A success value, including a null one, yields no exception, so the activity is not
        // called.
        if (error != null) {
            fireRemoteActivity.handleButtonFailure(error);
        }
        return Unit.INSTANCE;
    }
}

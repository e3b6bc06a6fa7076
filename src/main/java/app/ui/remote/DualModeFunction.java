/*
 * Function0 with two behaviours chosen by scanState. State 0 treats value as a Kotlin Result and
 * reports a failure to the FireRemoteActivity held in mode. Any other state treats value as a key
 * command string and mode as an optional Function0 to run after sending. Unit is returned either
 * way.
 */
package app.ui.remote;

import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity;

import app.connection.SamsungSocketManager;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualModeFunction implements Function0 {
    public final Object mode;
    public final Object value;
    public final int scanState;

    public DualModeFunction(int scanState, Object value, Object mode) {
        this.scanState = scanState;
        this.value = value;
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int state = this.scanState;
        Object obj = this.value;
        Object obj2 = this.mode;

        switch(state) {
            case 0:
                Throwable error = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
                if (error != null) {
                    ((FireRemoteActivity) obj2).handleButtonFailure(error);
                }
                return Unit.INSTANCE;
            default:
                String command = (String) obj;
                Function0 onSuccess = (Function0) obj2;
                // The callback runs only after sendKeyCommand returns, and only when one was
                // supplied; a null mode just sends the key.
                SamsungSocketManager.INSTANCE.sendKeyCommand(command, false, null, null);
                if (onSuccess != null) {
                    onSuccess.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}

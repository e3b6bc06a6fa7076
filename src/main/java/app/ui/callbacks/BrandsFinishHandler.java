/*
 * Handles a Boolean result by either finishing the brands screen or running a stored action,
 * chosen by type.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity;
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BrandsFinishHandler implements Function1 {

    public final int type;

    public final Object target;

    public BrandsFinishHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.target;
        switch (this.type) {
            // The Boolean's value is ignored, but a null or non-Boolean argument throws before
            // finish() is reached.
            case 0: {
                ((Boolean) obj).booleanValue();
                int i = BrandsActivity.DEFAULT_VALUE;
                ((BrandsActivity) obj2).finish();
                return Unit.INSTANCE;
            }
            // Any type other than 0 treats the target as a Function0 and runs it; its result is
            // discarded.
            default: {
                ((Boolean) obj).booleanValue();
                ((Function0) obj2).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * A one-argument callback with two behaviours chosen by mode: mode 0 ignores its Boolean argument
 * and runs the stored Function0, and any other mode writes the wrapped ad's type into the given
 * Bundle under "ad_type".
 */
package app.ui.callbacks;

import android.os.Bundle;

import admob.load.AdWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdTypeCallback implements Function1 {

    public final int mode;

    public final Object target;

    public AdTypeCallback(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.target;
        switch (this.mode) {
            case 0:
                ((Boolean) obj).booleanValue();
                ((Function0) obj2).invoke();
                return Unit.INSTANCE;
            default:
                ((Bundle) obj).putString("ad_type", ((AdWrapper) obj2).ad.getAdType());
                return Unit.INSTANCE;
        }
    }
}

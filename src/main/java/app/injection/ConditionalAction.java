/*
 * One-argument Kotlin callback whose action is picked by kind. With kind 0, it treats the argument
 * as a Boolean and runs one of two Function0 callbacks. With any other kind, it forwards payload
 * as a DeviceModel to BrandsActivityAB.onDeviceSelected.
 */
package app.injection;

import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB;

import app.model.DeviceModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalAction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ConditionalAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        int port = kind;
        // Any kind other than 0 takes the default branch, so kind 1 and kind 5 both select a
        // device, and obj is ignored there.
        switch (port) {
            // A null obj throws NullPointerException on unboxing, and a non-Boolean obj throws
            // ClassCastException.
            case 0:
                // Runs the first callback on true, the second on false
                if ((Boolean) obj) {
                    ((Function0) target).invoke();
                } else {
                    ((Function0) payload).invoke();
                }
                return Unit.a;
            default:
                ((BrandsActivityAB) target).onDeviceSelected((DeviceModel) payload);
                return Unit.a;
        }
    }
}

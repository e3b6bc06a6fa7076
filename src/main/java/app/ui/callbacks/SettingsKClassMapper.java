/*
 * One-argument function whose id picks the behavior: id 0 ignores its argument and returns Unit,
 * other ids pass the argument, which must be a KClass or the cast throws, to SerializersCacheKt.b
 * and return that result.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializersCacheKt;

public final class SettingsKClassMapper implements Function1 {
    public final int id;

    public SettingsKClassMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                int DEFAULT_FLAG = SettingsActivity.DEFAULT_FLAG;

                return Unit.INSTANCE;
            default:
                return SerializersCacheKt.b((KClass) obj);
        }
    }
}

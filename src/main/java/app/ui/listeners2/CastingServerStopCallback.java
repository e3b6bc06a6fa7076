/*
 * No-argument Kotlin function that, when invoked, calls StreamingManager.disconnectAndReset and
 * returns Unit, so it can be passed wherever a Function0 callback is expected.
 */
package app.ui.listeners2;

import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

public final class CastingServerStopCallback implements Function0 {
    public CastingServerStopCallback() {
    }

    @Override
    public final Object invoke() {
        StateFlow<?> mutableStateFlow;
        mutableStateFlow = StreamingManager.playbackStateFlow;
        StreamingManager.disconnectAndReset();
        return Unit.INSTANCE;
    }
}

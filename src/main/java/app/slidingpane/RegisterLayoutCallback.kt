/*
 * Connects observer.a.a(activity), through LayoutStateFlow and h_2.e, to a LayoutStateCollector;
 * register returns only when that flow ends or the coroutine is cancelled.
 */
package app.slidingpane

import android.app.Activity
import androidx.slidingpanelayout.widget.FoldingFeatureObserver
import p8.h_2

internal class RegisterLayoutCallback(
    private val observer: FoldingFeatureObserver,
    private val activity: Activity,
) {

    suspend fun register(): Unit = h_2.e(
        LayoutStateFlow(
            upstream = observer.a.a(activity),
            observer = observer,
        ),
    ).collect(LayoutStateCollector(observer = observer))

}

/*
 * Adapts a Flow of F_2 into a Flow of l_2. It is cold, so each collect call subscribes upstream
 * anew and wraps the downstream collector in a fresh LayoutStateFilter.
 */
package app.slidingpane

import androidx.slidingpanelayout.widget.FoldingFeatureObserver
import androidx.window.layout.F_2
import androidx.window.layout.l_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LayoutStateFlow(
    private val upstream: Flow<F_2>,
    private val observer: FoldingFeatureObserver,
) : Flow<l_2> {

    override suspend fun collect(collector: FlowCollector<l_2>): Unit = upstream.collect(
        collector = LayoutStateFilter(
            collector = collector,
            observer = observer,
        ),
    )
}

/*
 * Turns each F_2 into at most one l_2: the first element of its a that is an l_2 is passed
 * downstream, and an F_2 with none emits nothing.
 */
package app.slidingpane

import androidx.slidingpanelayout.widget.FoldingFeatureObserver
import androidx.window.layout.F_2
import androidx.window.layout.l_2
import kotlinx.coroutines.flow.FlowCollector

internal class LayoutStateFilter(
    private val collector: FlowCollector<l_2>,
    private val observer: FoldingFeatureObserver,
) : FlowCollector<F_2> {

    override suspend fun emit(value: F_2) {
        value.a.find { f ->
            f is l_2
        }?.let { feature ->
            feature as? l_2
        }?.let { feature ->
            collector.emit(value = feature)
        }
    }
}

/*
 * Terminal collector of the l_2 stream. When observer.d is non-null, each value is stored in the
 * owning SlidingPaneLayout's w, u_2.a runs with a configured b_2, and layout is requested; when it
 * is null, the value is dropped.
 */
package app.slidingpane

import U0.b_2
import U0.u_2
import android.view.animation.PathInterpolator
import androidx.slidingpanelayout.widget.FoldingFeatureObserver
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.window.layout.l_2
import kotlinx.coroutines.flow.FlowCollector

internal class LayoutStateCollector(
    private val observer: FoldingFeatureObserver,
) : FlowCollector<l_2> {

    override suspend fun emit(foldingState: l_2): Unit = observer.d?.let { listener ->
        val pane = (listener as SlidingPaneLayout.a).`this$0`
        pane.w = foldingState

        // Animate the pane bounds to the new folding state
        val transition = b_2()
        transition.c = 300L
        transition.d = PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f)
        u_2.a(pane, transition)

        pane.requestLayout()
    } ?: Unit
}

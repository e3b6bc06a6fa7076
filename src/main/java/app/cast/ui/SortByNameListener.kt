/*
 * Sets Name as the pending order in the Ref shared with SortApplyListener and highlights it. The
 * choice takes effect only when apply is pressed.
 */
package app.cast.ui

import android.view.View
import app.databinding.SortOptionsBinding
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import kotlin.jvm.internal.Ref

class SortByNameListener(
    val sortOrderRef: Ref.ObjectRef<SortingType>,
    val activity: CastMediaActivity,
    val sortBinding: SortOptionsBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        sortOrderRef.element = SortingType.Name
        activity.highlightMediaTab(sortBinding, SortingType.Name)
    }
}

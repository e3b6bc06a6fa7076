/*
 * Provides a base dialog fragment that caches its context and host activity on creation and shows
 * itself through a fragment transaction that tolerates state loss.
 */
package app.ui2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.renbeto.universal.tv.remote.all.R
import app.callbacks.ColorCompat

open class BaseBottomSheet: BaseDialogFragment() {

    lateinit var mContext: Context
    lateinit var mActivity: FragmentActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireContext()
        mActivity = requireActivity()
        // Colour lookups whose results are not used.
        ColorCompat.getColor(mActivity, R.color.primaryTextColor)
        ColorCompat.getColor(mActivity, R.color.bg__colorAccentText)
        ColorCompat.getColor(mActivity, R.color.secondaryTextColor)
        ColorCompat.getColor(mActivity, R.color.bgLayoutColorEnd)
        ColorCompat.getColor(mActivity, R.color.bgLayoutColorStart)
    }


    override fun show(
        manager: FragmentManager,
        tag: String?
    ) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this@BaseBottomSheet, tag)
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state, and any IllegalStateException from the transaction is swallowed, so show
            // never throws it.
            ft.commitAllowingStateLoss()
        } catch (ignored: IllegalStateException) {
        }
    }
}

package utils

import app.databinding.DialogExitLayoutBinding

/**
 * Tells the exit sheet's native ad loader whether an ad is already shown: true once the native
 * layout holds a view.
 */
class AdShimmerHandler(private val binding: DialogExitLayoutBinding) : () -> Boolean {
    override fun invoke(): Boolean = binding.nativeLayout.childCount > 0
}

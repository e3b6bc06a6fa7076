/*
 * Swaps the apps panel and the remote panel: if clApps has visibility 0 (View.VISIBLE), it is
 * hidden and clRemote shown; otherwise the reverse.
 */
package androidremote.ui

import app.databinding.AndroidRemoteBinding
import app.ui.visibility.ViewVisibility

class RemoteLayoutToggle(private val binding: AndroidRemoteBinding) : () -> Unit {
    override fun invoke() {
        if (binding.clApps.getVisibility() == 0) {
            ViewVisibility.hide(binding.clApps)
            ViewVisibility.show(binding.clRemote)
        } else {
            ViewVisibility.show(binding.clApps)
            ViewVisibility.hide(binding.clRemote)
        }
    }
}

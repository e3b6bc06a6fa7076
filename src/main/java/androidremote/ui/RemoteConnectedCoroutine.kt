/*
 * Starts watching the TV connection in the view model's scope, so the observation stops when that
 * ViewModel is cleared, not when the activity is recreated.
 */
package androidremote.ui

import androidx.lifecycle.viewModelScope
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteViewModel
import kotlinx.coroutines.launch

fun remoteConnectedCoroutine(activity: AndroidRemoteActivity) {
    val viewModel = activity.viewModel2
    viewModel.viewModelScope.launch {
        AndroidRemoteViewModel.observeConnection(viewModel)
    }
}

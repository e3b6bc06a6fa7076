/*
 * Starts deleting one media item through the view model's delete use case and, once the deletion
 * is confirmed, drops that item from the view model's folder state. run sets the use case's
 * launcher, confirmation listener and URI list, then calls runCastDelete on the IO dispatcher.
 * These fields are shared state, so they must be set before that call. The listener's
 * onDeleteConfirmed runs in the view model scope. It removes the item by id from foldersMutable,
 * rebuilds mediaList from the result on the Default dispatcher and sends the deleted message on
 * eventChannel.
 */
package app.cast.ui

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.viewModelScope
import com.renbeto.universal.tv.remote.all.R
import app.media.browser.MediaType
import app.media.helper.MediaRepository
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.MediaViewModel
import usecase.CastManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaItem

/**
 * Deletes the requested media item.
 */
internal object DeleteMediaCoroutine {

    suspend fun run(
        mediaViewModel: MediaViewModel,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
        mediaItem: MediaItem,
        mediaType: MediaType,
    ) {
        with(mediaViewModel.deleteMediaUseCase) {
            this.launcher = launcher
            listener = DeleteConfirmListener(mediaViewModel, mediaType, mediaItem)
            uris = listOf(
                Uri.parse(mediaItem.uri),
            )
            // The use case's fields are plain assignments, so a second run before confirmation
            // replaces the earlier listener and URI list.
            withContext(Dispatchers.IO) {
                runCastDelete(false)
            }
        }
    }

    private class DeleteConfirmListener(
        private val viewModel: MediaViewModel,
        private val mediaType: MediaType,
        private val mediaItem: MediaItem,
    ) : CastManager.CastSessionListener {

        override fun onDeleteConfirmed() {
            viewModel.viewModelScope.launch {
                // MutableStateFlow.updateAndGet may re-run this block if the value changed meanwhile.
                // The rebuild and the event send happen once, after the update completes.
                val updatedList = viewModel.foldersMutable.updateAndGet { oldList ->
                    val newList = oldList.toMutableList().apply {
                        // Every entry with a matching id is removed, so duplicates of that id all
                        // go, while an id that is absent leaves the list unchanged.
                        removeAll { it.id == mediaItem.id }
                    }
                    newList.toList()
                }
                viewModel.mediaList = withContext(Dispatchers.Default) {
                    MediaRepository.initAllFolders(updatedList.toMutableList(), mediaType)
                }
                viewModel.eventChannel.send(R.string.deleted)
            }
        }
    }
}

/*
 * Queries the media of one type and publishes it to the view model's state. run first sets
 * mediaStateMutable to Loading. It then calls the audio, video or photo picker's query on the IO
 * dispatcher. On success it builds mediaList from the items on the Default dispatcher, clears
 * isLoadingMutable and stores the raw items in foldersMutable.
 */
package app.cast.ui

import app.media.browser.MediaType
import app.media.helper.MediaRepository
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.MediaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import media.QueryResult

/**
 * Loads the media items of the given type, builds their folder list and
 * publishes both to the view model.
 */
internal object FetchMediaItemsCoroutine {

    suspend fun run(mediaViewModel: MediaViewModel, mediaType: MediaType) {
        mediaViewModel.mediaStateMutable.update {
            QueryResult.Loading
        }
        val result = when (mediaType) {
            MediaType.Audio -> withContext(Dispatchers.IO) {
                mediaViewModel.audiosPicker.queryAudios()
            }
            MediaType.Video -> withContext(Dispatchers.IO) {
                mediaViewModel.videosPicker.queryVideos()
            }
            MediaType.Image -> withContext(Dispatchers.IO) {
                mediaViewModel.photoPicker.queryPhotos()
            }
        }
        // Any result that is not a success returns here, which leaves mediaStateMutable at Loading
        // and isLoadingMutable untouched.
        if (result !is QueryResult.QueryResultSuccess) {
            return
        }

        val newList = result.items
        mediaViewModel.mediaList = withContext(Dispatchers.Default) {
            MediaRepository.initAllFolders(newList, mediaType)
        }
        mediaViewModel.isLoadingMutable.update {
            false
        }
        mediaViewModel.foldersMutable.update {
            newList
        }
    }
}

/*
 * Events that a media screen sends to MediaViewModel.onEvent, covering deleting an item, returning
 * a launcher result and changing the folder, search text or sort order.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.cast.ui.SortingType
import app.media.browser.MediaType
import media.MediaItem

sealed class MediaEvent {
    /**
     * Carries the caller's IntentSenderRequest launcher, which onEvent passes to
     * DeleteMediaCoroutine along with the item and its type.
     */
    data class OnDelete(
        val mediaType: MediaType,
        val mediaItem: MediaItem,
        val deleteLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) : MediaEvent()
    data class LauncherResults(val result: ActivityResult) : MediaEvent()
    data class FolderSelected(val folderPath: String) : MediaEvent()
    data class QueryMedia(val query: String) : MediaEvent()
    data class UpdateSortingType(val sortingType: SortingType) : MediaEvent()
}

/*
 * Groups queried media items into folder payloads and keeps the latest result in the shared
 * folders property. initAllFolders buckets items by bucketKey, keeping first-seen order, and
 * builds one CastMediaPayload per bucket. It then prepends an "All Items" payload that holds every
 * item.
 */
package app.media.helper

import app.media.browser.MediaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import media.CastMediaPayload
import media.MediaItem

object MediaRepository {

    /**
     * Overwritten by every initAllFolders call, and an empty list until the first one.
     */
    var folders: List<CastMediaPayload> = listOf()
    init {
        // the created scope is not kept
        CoroutineScope(
            Dispatchers.IO + SupervisorJob()
        )
    }

    suspend fun initAllFolders(
        items: List<MediaItem>,
        mediaType: MediaType
    ): List<CastMediaPayload> = withContext(Dispatchers.IO) {
        // Items whose fallback bucketKey is "Unknown" all land in one group.
        val grouped = items.groupBy { item ->
            item.bucketKey
        }

        val list = grouped.map { it ->
            CastMediaPayload(
                imageFolderPath = if (mediaType == MediaType.Audio) it.value.first().mediaFolderPath else it.value.first().filePath,
                key = it.value.first().bucketKey,
                title = it.value.first().bucketName,
                mediaItem = it.value
            )
        }.sortedByDescending { it.key == "AllItemsPath" }.toMutableList()

        // Empty input adds no All Items entry, so folders becomes an empty list.
        items.getOrNull(0)?.let {
            val allItemsPayload = CastMediaPayload(
                imageFolderPath = if (mediaType == MediaType.Audio) it.mediaFolderPath else it.filePath,
                key = "AllItemsPath",
                title = "All Items",
                mediaItem = items
            )
            list.add(0, allItemsPayload)
        }
        val allFolders = list.toList()
        folders = allFolders
        allFolders
    }
}

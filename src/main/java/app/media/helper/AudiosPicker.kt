/*
 * Reads every audio row from the device media store and turns each into a MediaItem, returning
 * them wrapped in QueryResult.QueryResultSuccess. queryAudios moves to the IO dispatcher and gets
 * the content resolver lazily. It queries with the column list and URI that the MediaType
 * extension functions give for Audio, then walks the cursor once. When isQOrLater() is true, items
 * are bucketed by the media store bucket id and name; otherwise they are bucketed by the file's
 * parent directory. Every cell read goes through CursorUtils, so a bad cell becomes "Unknown" or
 * -1 rather than an exception.
 */
package app.media.helper

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.media.browser.MediaType
import app.ui.visibility.ViewVisibility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.MediaItem
import media.QueryResult
import java.io.File
import javax.inject.Inject

class AudiosPicker @Inject constructor(
    val context: Context,
    val coroutineScope: CoroutineScope,
) {

    /**
     * The content resolver is fetched from the context on the first query and reused by later
     * ones.
     */
    val resolver = lazy {
        context.contentResolver
    }
    /**
     * Fixed to Audio; it selects both the projection and the query URI, so every column lookup
     * below must name a column in the Audio projection.
     */
    val mediaType: MediaType = MediaType.Audio

    /**
     * The resolver query and cursor walk block, hence Dispatchers.IO. A null cursor skips the
     * whole block, so the result is still a success holding an empty list.
     */
    suspend fun queryAudios(): QueryResult = withContext(Dispatchers.IO) {
        val audios = mutableListOf<media.MediaItem>()
        val projection = mediaType.getProjection()
        val sortOrder = null
        resolver.value.query(
            mediaType.getContentUri(),
            projection,
            null,
            null,
            sortOrder
        )?.use { cursor ->
            cursor.moveToFirst()
            // On an empty cursor moveToFirst leaves it after the last row, so neither loop runs.
            // Each lookup throws IllegalArgumentException if its column is not in the Audio
            // projection.
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val filePathColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val lastModifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)
            val fileSizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
            val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)

            // Album art URIs are made by appending the row's album id, e.g. album id 7 gives
            // .../albumart/7. The result is stored as mediaFolderPath, which MediaRepository uses
            // as the folder image for audio.
            val albumArtUri = Uri.parse("content://media/external/audio/albumart")
            val albumIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
            if (ViewVisibility.isQOrLater()) {
                // These two columns are listed in the Audio projection only when isQOrLater() is
                // true, so they are looked up only inside this branch.
                val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.BUCKET_ID)
                val bucketDisplayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
                while (!cursor.isAfterLast) {
                    val id = CursorUtils.getLongSafe(cursor, idColumn)
                    val duration = CursorUtils.getLongSafe(cursor, durationColumn)
                    val bucketId = CursorUtils.getLongSafe(cursor, bucketIdColumn)
                    val filePath = CursorUtils.getStringSafe(cursor, filePathColumn)
                    // DATE_MODIFIED is in seconds and is scaled to milliseconds, e.g. 90 becomes
                    // 90000. A failed read gives -1, which becomes -1000.
                    val lastModifiedMillis = CursorUtils.getLongSafe(cursor, lastModifiedColumn) * 1000
                    val fileSize = CursorUtils.getLongSafe(cursor, fileSizeColumn)
                    val albumId = CursorUtils.getLongSafe(cursor, albumIdColumn)
                    val contentUri = ContentUris.withAppendedId(albumArtUri, albumId)
                    // skip entries without a valid duration
                    if (duration > 0) {
                        // The item's own content URI is the legacy external audio URI plus the row
                        // id, not the volume URI used for the query. bucketKey is the numeric
                        // bucket id as text, which MediaRepository groups on.
                        audios.add(
                            MediaItem(
                                id = id,
                                displayName = CursorUtils.getStringSafe(cursor, displayNameColumn),
                                filePath = filePath,
                                contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id).toString(),
                                durationDisplayable = ViewVisibility.formatDuration(duration),
                                durationMillis = duration,
                                lastModified = lastModifiedMillis,
                                lastModifiedDisplayable = ViewVisibility.formatDate(lastModifiedMillis),
                                fileSize = fileSize,
                                fileSizeDisplayable = ViewVisibility.formatSize(context, fileSize),
                                mediaFolderPath = contentUri.toString(),
                                bucketKey = bucketId.toString(),
                                bucketName = CursorUtils.getStringSafe(cursor, bucketDisplayNameColumn), // sdk is api 29+
                                mimeType = CursorUtils.getStringSafe(cursor, mimeTypeColumn)

                            )
                        )
                    }
                    // Advancing at the end of every pass, skipped rows included, is what moves the
                    // loop to its end.
                    cursor.moveToNext()
                }
            } else {
                while (!cursor.isAfterLast) {
                    val id: Long = CursorUtils.getLongSafe(cursor, idColumn)
                    val duration = CursorUtils.getLongSafe(cursor, durationColumn)
                    val filePath = CursorUtils.getStringSafe(cursor, filePathColumn)
                    // The bucket comes from the path: "/x/Music/a.mp3" gives bucketKey "/x/Music"
                    // and bucketName "Music". A path with no parent, such as the "Unknown"
                    // fallback, gives "Unknown" for both.
                    val file = File(filePath)
                    val directoryFile = file.parentFile
                    val albumName = directoryFile?.name ?: "Unknown"
                    val albumPath = directoryFile?.path ?: "Unknown"
                    val lastModifiedMillis = CursorUtils.getLongSafe(cursor, lastModifiedColumn) * 1000
                    val albumId = CursorUtils.getLongSafe(cursor, albumIdColumn)
                    val contentUri =  ContentUris.withAppendedId(albumArtUri,
                        albumId
                    )

                    // skip entries without a valid duration
                    if (duration > 0) {

                        // This is the same mapping as the other branch, except that the bucket
                        // fields come from the parent directory.
                        val pObj = MediaItem(
                            id = id,
                            displayName = CursorUtils.getStringSafe(cursor, displayNameColumn),
                            filePath = filePath,
                            contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id).toString(),
                            durationDisplayable = ViewVisibility.formatDuration(duration),
                            durationMillis = duration,
                            lastModified = lastModifiedMillis,
                            lastModifiedDisplayable = ViewVisibility.formatDate(lastModifiedMillis),
                            mediaFolderPath = contentUri.toString(),
                            bucketKey = albumPath,
                            bucketName = albumName,
                            mimeType = CursorUtils.getStringSafe(cursor, mimeTypeColumn)
                        )
                        audios.add(pObj)

                    }
                    cursor.moveToNext()
                }
            }
        }

        // Failed cell reads are absorbed by CursorUtils, but a missing column throws out of the
        // function instead of reaching this line.
        QueryResult.QueryResultSuccess(audios)
    }

}

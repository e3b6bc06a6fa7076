/*
 * Reads every video row from MediaStore and turns it into a list of MediaItems, which is returned
 * wrapped in QueryResultSuccess. queryVideos runs the query on the IO dispatcher through a content
 * resolver that is fetched once. It walks the cursor row by row, filling in display strings
 * through ViewVisibility. Bucket fields come from MediaStore's bucket columns on Q or later, and
 * from the file's parent directory otherwise.
 */
package app.media.helper

import android.content.ContentUris
import android.content.Context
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

/**
 * The videos picker: loads every video row from MediaStore into MediaItems, skipping rows whose
 * duration is not positive, like AudiosPicker and PhotosPicker do for their types.
 */
class ContentResolverSupplier @Inject constructor(
    val context: Context,
    val coroutineScope: CoroutineScope,
) {
    /**
     * The content resolver is taken from context on the first queryVideos call and reused after
     * that.
     */
    val resolver = lazy {
        context.contentResolver
    }
    val mediaType: MediaType = MediaType.Video

    /**
     * If query returns a null cursor, nothing is added and the result is still a success with an
     * empty list.
     */
    suspend fun queryVideos(): QueryResult = withContext(Dispatchers.IO) {
        val videos = mutableListOf<MediaItem>()
        // The query has no selection and no sort order, so rows come in the provider's default
        // order. use closes the cursor even when a column lookup throws.
        resolver.value.query(mediaType.getContentUri(), mediaType.getProjection(), null, null, null)?.use { cursor ->
            cursor.moveToFirst()
            // getColumnIndexOrThrow throws when mediaType's projection lacks the column, so the
            // coroutine fails instead of returning a result.
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val filePathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val lastModifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
            val fileSizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
            // The bucket columns are only in the projection when isQOrLater() is true.
            val bucketIdColumn = if (ViewVisibility.isQOrLater()) cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID) else -1
            val bucketNameColumn = if (ViewVisibility.isQOrLater()) cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME) else -1
            while (!cursor.isAfterLast) {
                val id = CursorUtils.getLongSafe(cursor, idColumn)
                val duration = CursorUtils.getLongSafe(cursor, durationColumn)
                val filePath = CursorUtils.getStringSafe(cursor, filePathColumn)
                // Without bucket columns, the bucket is the parent directory of DATA.
                val directoryFile = File(filePath).parentFile
                // For example, with no bucket columns, DATA "/storage/emulated/0/Movies/a.mp4"
                // gives key "/storage/emulated/0/Movies" and name "Movies". A path with no parent
                // directory gives "Unknown" for both.
                val bucketKey = if (bucketIdColumn >= 0) CursorUtils.getLongSafe(cursor, bucketIdColumn).toString() else directoryFile?.path ?: "Unknown"
                val bucketName = if (bucketNameColumn >= 0) CursorUtils.getStringSafe(cursor, bucketNameColumn) else directoryFile?.name ?: "Unknown"
                // DATE_MODIFIED is in seconds.
                val lastModifiedMillis = CursorUtils.getLongSafe(cursor, lastModifiedColumn) * 1000
                val fileSize = CursorUtils.getLongSafe(cursor, fileSizeColumn)
                // Rows with a zero or negative duration are dropped, but the cursor still advances
                // below.
                if (duration > 0) {
                    videos.add(
                        MediaItem(
                            id = id,
                            displayName = CursorUtils.getStringSafe(cursor, displayNameColumn),
                            filePath = filePath,
                            contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id).toString(),
                            durationDisplayable = ViewVisibility.formatDuration(duration),
                            durationMillis = duration,
                            lastModified = lastModifiedMillis,
                            lastModifiedDisplayable = ViewVisibility.formatDate(lastModifiedMillis),
                            fileSize = fileSize,
                            fileSizeDisplayable = ViewVisibility.formatSize(context, fileSize),
                            bucketKey = bucketKey,
                            bucketName = bucketName,
                            mimeType = CursorUtils.getStringSafe(cursor, mimeTypeColumn)
                        )
                    )
                }
                // This runs for skipped rows too. Without it, the loop would read the same row
                // forever.
                cursor.moveToNext()
            }
        }
        QueryResult.QueryResultSuccess(videos)
    }
}

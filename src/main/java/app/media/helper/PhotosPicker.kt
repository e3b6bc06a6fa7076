/*
 * Reads every image row from the media store into MediaItem objects and returns them as
 * QueryResult.QueryResultSuccess. queryPhotos runs on Dispatchers.IO and takes its projection and
 * URI from the Image extension functions. It walks the cursor once, guarding every read with
 * CursorUtils. Rows without a positive size are dropped. Buckets come from the media store bucket
 * id and name when isQOrLater() is true, and from the file's parent directory otherwise.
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
import media.QueryResult
import java.io.File
import javax.inject.Inject

class PhotosPicker @Inject constructor(
    val context: Context,
    val coroutineScope: CoroutineScope,
) {
    /**
     * The content resolver is fetched from the context on the first query and reused afterwards.
     */
    val resolver = lazy {
        context.contentResolver
    }
    /**
     * Fixed to Image, which selects both the projection and the query URI.
     */
    val mediaType: MediaType = MediaType.Image

    /**
     * A null cursor skips the block, so the result is a success holding an empty list. An empty
     * cursor is after its last row at once, so neither loop runs.
     */
    suspend fun queryPhotos(): QueryResult = withContext(Dispatchers.IO) {
        val photos = mutableListOf<media.MediaItem>()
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
            // Each lookup throws if the column is missing from MediaType.Image.getProjection().
            // That projection has no DURATION, so none is read here.
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val filePathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val lastModifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
            val fileSizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)

            // The bucket columns are in the Image projection only on this branch, so their lookups
            // must stay inside it.
            if (ViewVisibility.isQOrLater()) {
                val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
                val bucketDisplayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                while (!cursor.isAfterLast) {
                    val id = CursorUtils.getLongSafe(cursor, idColumn)
                    // The bucket id becomes the text bucketKey, so images in the same media store
                    // bucket share a key for MediaRepository to group on.
                    val bucketID = CursorUtils.getLongSafe(cursor, bucketIdColumn)
                    val filePath = CursorUtils.getStringSafe(cursor, filePathColumn)
                    // Seconds are scaled to milliseconds, e.g. 90 becomes 90000. A failed read
                    // gives -1 and so -1000.
                    val lastModifiedMillis = CursorUtils.getLongSafe(cursor, lastModifiedColumn) * 1000
                    val fileSize = CursorUtils.getLongSafe(cursor, fileSizeColumn)
                    // A zero size, or -1 from a failed read, drops the row.
                    if (fileSize > 0) {
                        // Images get no duration fields. The item URI is the legacy external
                        // images URI plus the row id.
                        val pObj = media.MediaItem(
                            id = id,
                            displayName = CursorUtils.getStringSafe(cursor, displayNameColumn),
                            filePath = filePath,
                            contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString(),
                            lastModified = lastModifiedMillis,
                            lastModifiedDisplayable = ViewVisibility.formatDate(lastModifiedMillis),
                            fileSize = fileSize,
                            fileSizeDisplayable = ViewVisibility.formatSize(context, fileSize),
                            bucketKey = bucketID.toString(),
                            bucketName = CursorUtils.getStringSafe(cursor, bucketDisplayNameColumn), // sdk is api 29+
                            mimeType = CursorUtils.getStringSafe(cursor, mimeTypeColumn)
                        )
                       photos.add(pObj)
                    }
                    // Advancing on every pass, dropped rows included, is what lets the loop reach
                    // its end.
                    cursor.moveToNext()
                }
            }
            else{
                while(!cursor.isAfterLast){
                    val id: Long = CursorUtils.getLongSafe(cursor, idColumn)
                    val filePath = CursorUtils.getStringSafe(cursor, filePathColumn)
                    // "/x/Pictures/a.jpg" gives bucketKey "/x/Pictures" and bucketName "Pictures".
                    // A path with no parent, such as the "Unknown" fallback, gives "Unknown" for
                    // both.
                    val file = File(filePath)
                    val directoryFile = file.parentFile
                    val folderName = directoryFile?.name ?: "Unknown"
                    val albumPath = directoryFile?.path ?: "Unknown"
                    val fileSize = CursorUtils.getLongSafe(cursor, fileSizeColumn)
                    val lastModifiedMillis = CursorUtils.getLongSafe(cursor, lastModifiedColumn) * 1000
                    // This is the same size filter as the other branch.
                    if (fileSize > 0) {

                        val pObj = media.MediaItem(
                            id = id,
                            displayName = CursorUtils.getStringSafe(cursor, displayNameColumn),
                            filePath = filePath,
                            contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString(),
                            lastModified = lastModifiedMillis,
                            lastModifiedDisplayable = ViewVisibility.formatDate(lastModifiedMillis),
                            fileSize = fileSize,
                            fileSizeDisplayable = ViewVisibility.formatSize(context, fileSize),
                            bucketKey = albumPath,
                            bucketName = folderName,
                            mimeType = CursorUtils.getStringSafe(cursor, mimeTypeColumn)
                        )

                             photos.add(pObj)
                    }
                    // Without this step the loop would never end.
                    cursor.moveToNext()
                }
            }

        }

        // Failed cell reads only turn into fallback values; a missing column throws before this
        // line is reached.
        QueryResult.QueryResultSuccess(photos)
    }

}

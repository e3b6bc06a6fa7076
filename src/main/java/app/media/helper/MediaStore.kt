/*
 * Maps each MediaType to the columns and content URI used to query the media store, giving a
 * different answer when ViewVisibility.isQOrLater() is true. AudiosPicker and PhotosPicker call
 * both extension functions and then find columns with getColumnIndexOrThrow. Any column a picker
 * reads must therefore be listed here for the same type and branch, or the query throws.
 */
package app.media.helper

import android.net.Uri
import android.provider.MediaStore
import app.media.browser.MediaType
import app.ui.visibility.ViewVisibility

/**
 * The bucket columns appear for images and audio only in the isQOrLater branches, which matches
 * where the pickers read them. A change here must be matched in the picker's branch.
 */
fun MediaType.getProjection(): Array<String> {
    return when (this) {
        // Neither image list has DURATION, and PhotosPicker reads none.
        MediaType.Image -> if (ViewVisibility.isQOrLater()) {
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.MIME_TYPE,
            )
        } else {
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.MIME_TYPE,
            )
        }

        // Video lists DURATION in both branches, but the bucket columns only when isQOrLater() is
        // true.
        MediaType.Video -> if (ViewVisibility.isQOrLater()) {
            arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.BUCKET_ID
            )
        } else {
            arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.MIME_TYPE,
            )
        }

        // ALBUM_ID is in both audio lists because AudiosPicker looks it up before choosing its
        // branch.
        MediaType.Audio -> if (ViewVisibility.isQOrLater()) {
            arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Audio.Media.BUCKET_ID,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.MIME_TYPE,
            )
        } else {
            arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.MIME_TYPE,
            )
        }

    }
}

/**
 * When isQOrLater() is true, the URI is built for the MediaStore.VOLUME_EXTERNAL volume; otherwise
 * the fixed EXTERNAL_CONTENT_URI constant is used. The pickers still build each item's own URI
 * from EXTERNAL_CONTENT_URI plus its id.
 */
fun MediaType.getContentUri(): Uri {
    return when (this) {
        MediaType.Audio -> if (ViewVisibility.isQOrLater()) MediaStore.Audio.Media.getContentUri(
            MediaStore.VOLUME_EXTERNAL
        ) else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        MediaType.Video -> if (ViewVisibility.isQOrLater()) MediaStore.Video.Media.getContentUri(
            MediaStore.VOLUME_EXTERNAL
        ) else MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        MediaType.Image -> if (ViewVisibility.isQOrLater()) MediaStore.Images.Media.getContentUri(
            MediaStore.VOLUME_EXTERNAL
        ) else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    }
}

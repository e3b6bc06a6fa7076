/*
 * Shares a media item's file with other apps after closing the bottom sheet. onClick turns the
 * item's path into a content URI from the app's FileProvider, whose authority is the package name
 * plus ".provider". It grants read permission on that URI and sets the MIME type from the
 * activity's media type. The chooser opens only if some activity can handle the send intent.
 */
package app.cast.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import app.media.browser.MediaType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import media.MediaItem
import java.io.File

/**
 * Initiates a share intent with the given media item as its stream extra.
 */
internal class MediaShareClickListener(
    private val dialog: BottomSheetDialog,
    private val activity: CastMediaActivity,
    private val mediaItem: MediaItem,
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        val fileUri: Uri
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            val file = File(mediaItem.path)
            shareIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths. The catch below swallows that and any other failure, so the click
            // then only closes the dialog.
            fileUri = FileProvider.getUriForFile(
                activity.activity,
                "${activity.activity.packageName}.provider",
                file,
            )
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            shareIntent.type = when (activity.mediaType) {
                MediaType.Audio -> "audio/*"
                MediaType.Video -> "video/*"
                MediaType.Image -> "image/*"
            }
            if (shareIntent.resolveActivity(activity.activity.packageManager) != null) {
                activity.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        "Share video via",
                    ),
                )
            }
        } catch (e: Exception) {
            // Failures to share are ignored.
        }
    }
}

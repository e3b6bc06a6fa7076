/*
 * Maps each media type to the storage permission it needs and to a folder name, and checks whether
 * that permission is granted.
 */
@file:JvmName("MediaTypeKt")

package app.media.browser

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

fun MediaType.getRequiredPermission(): String {
    // From API 33 each type has its own read permission. Earlier versions use the single
    // write-storage permission for all three types.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        when (this) {
            MediaType.Image -> Manifest.permission.READ_MEDIA_IMAGES
            MediaType.Video -> Manifest.permission.READ_MEDIA_VIDEO
            MediaType.Audio -> Manifest.permission.READ_MEDIA_AUDIO
        }
    } else {
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    }
}

// Helper to get the folder name
fun MediaType.getFolderName(): String {
    return when (this) {
        MediaType.Image -> "Images"
        MediaType.Video -> "Videos"
        MediaType.Audio -> "Audios"
    }
}


fun MediaType.hasMediaPermission(activity: FragmentActivity):Boolean{
    // Checks against the same version-dependent permission that getRequiredPermission returns.
    return ActivityCompat.checkSelfPermission(activity,getRequiredPermission()) == PackageManager.PERMISSION_GRANTED
}

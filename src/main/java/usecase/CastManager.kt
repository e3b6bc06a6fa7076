package usecase

import android.app.RecoverableSecurityException
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Deletes media files from MediaStore for the media picker. From Android R the system asks the
 * user through launcher; on Q a RecoverableSecurityException asks for access first, and the
 * delete runs again once it is granted; below Q the rows are deleted at once. listener hears of
 * each confirmed delete.
 */
class CastManager @Inject constructor(private val context: Context) {
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    var launcher: ActivityResultLauncher<IntentSenderRequest>? = null
    var listener: CastSessionListener? = null
    var uris: List<Uri> = emptyList()

    interface CastSessionListener {
        fun onDeleteConfirmed()
    }

    suspend fun runCastDelete(accessGranted: Boolean) {
        val resolver = context.contentResolver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val request = MediaStore.createDeleteRequest(resolver, uris)
            withContext(Dispatchers.Main) {
                launcher?.launch(IntentSenderRequest.Builder(request.intentSender).build())
            }
            return
        }
        try {
            uris.forEach { resolver.delete(it, null, null) }
            withContext(Dispatchers.Main) { listener?.onDeleteConfirmed() }
        } catch (e: SecurityException) {
            if (!accessGranted && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                withContext(Dispatchers.Main) {
                    launcher?.launch(IntentSenderRequest.Builder(e.userAction.actionIntent.intentSender).build())
                }
            }
        }
    }

    /** Runs the delete again after the user granted access on Android Q. */
    suspend fun grantScopedStorageAccess() = runCastDelete(true)
}

package androiddevices

import android.content.Context
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService

/**
 * Hands the picked Android TV to the connection service: the service connects to it once the
 * remote has bound it.
 */
object PermissionCallback {
    fun bindTv(context: Context, endpoint: RemoteEndpoint?) {
        ClientListenerService.endpoint = endpoint
    }
}

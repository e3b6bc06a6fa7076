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

/** The picked TV's endpoint is handed to the connection service, as [PermissionCallback.bindTv] does. */
fun requestPermission(context: Context, endpoint: RemoteEndpoint?) = PermissionCallback.bindTv(context, endpoint)

package androiddevices

import android.util.ArrayMap
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.AssetHandler

/**
 * Hands one finished asset to the callback: its type, its metadata and its bytes.
 */
class AssetTask(
    private val kind: Int,
    private val assetHandler: AssetHandler,
    private val asset: AssetHandler.Asset
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        assetHandler.callback.onSendMessage(asset.type, asset.metadata as ArrayMap<String, String>?, asset.data?.toByteArray())
    }
}

package com.renbeto.universal.tv.remote.all.data.tv.androidcopy

import android.os.Handler
import android.util.ArrayMap
import java.io.ByteArrayOutputStream

/**
 * Collects the assets the TV sends in parts (header, parts, end) by id; a finished asset is handed
 * to the callback's onSendMessage on the handler's thread by an AssetTask.
 */
class AssetHandler(val handler: Handler, val callback: RemoteCallback) {

    class Asset {
        var type: String? = null
        var metadata: ArrayMap<String?, String?>? = null
        var remainingParts = 0
        var data: ByteArrayOutputStream? = null
    }

    val assets = HashMap<String, Asset>()
}

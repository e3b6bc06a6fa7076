package com.renbeto.universal.tv.remote.all.data.tv.androidcopy

import android.os.Handler
import android.util.ArrayMap
import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch

class SequenceDispatcher(
    val handler: Handler,
    callback: RemoteCallback
) {

    val callback: RemoteCallback = callback

    /**
     * Requests waiting for a reply, keyed by sequence; each latch is released when its answer
     * arrives.
     */
    val pendingRequests = ArrayMap<Long, Pair<Any?, CountDownLatch>>()

    /**
     * The TV's reply to the request with this sequence number, passed on to the callback.
     */
    fun onValue(sequence: Long, value: Any?) {
        callback.onResponse(sequence, value)
    }

    /**
     * Node of a name tree holding a count, bytes and children keyed by name.
     */
    class TreeNode {
        var count = 0
        var name: String? = null
        var buffer: ByteArrayOutputStream? = null
        var children: MutableMap<String, TreeNode>? = null
    }
}

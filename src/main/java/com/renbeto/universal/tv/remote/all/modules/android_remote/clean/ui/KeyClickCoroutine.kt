/*
 * Looks up the button mapped to the IME view's id and, if one exists, sends its key on the main
 * thread.
 */
package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import app.databinding.AndroidRemoteBinding
import app.analytics.buttons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AndroidRemoteActivity.keyClickCoroutine(binding: AndroidRemoteBinding) {
    buttons[binding.imeView.id]?.let {
        withContext(Dispatchers.Main) {
            sendKeyCoroutine(it)
        }
    }
}

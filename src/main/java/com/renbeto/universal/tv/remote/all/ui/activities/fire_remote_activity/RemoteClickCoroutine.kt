package com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity

import android.view.View
import app.databinding.ActivityLayoutHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** One click on the Fire TV remote, sent in the screen's lifecycle scope. */
class RemoteClickCoroutine(
    private val view: View,
    private val binding: ActivityLayoutHolder,
    private val activity: FireRemoteActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.handleRemoteClick(view, binding)
}

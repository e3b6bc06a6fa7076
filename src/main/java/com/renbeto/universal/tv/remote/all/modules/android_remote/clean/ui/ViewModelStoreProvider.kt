/*
 * Returns the activity's ViewModelStore on each invoke, for use wherever a store-supplying lambda
 * is needed.
 */
package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

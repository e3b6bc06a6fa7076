/*
 * Supplies the activity's default view model factory through a function type, looking it up on
 * each invoke.
 */
package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

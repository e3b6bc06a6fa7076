/*
 * Supplies the activity's default view model creation extras as a lambda, reading them each time
 * it is invoked.
 */
package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}

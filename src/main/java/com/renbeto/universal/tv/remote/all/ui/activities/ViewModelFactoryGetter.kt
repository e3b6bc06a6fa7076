/*
 * Wraps an activity as a function returning its default ViewModel factory, fetched from the
 * activity on every call.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

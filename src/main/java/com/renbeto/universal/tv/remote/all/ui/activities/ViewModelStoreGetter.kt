/*
 * Wraps an activity as a function that returns the activity's ViewModel store on each call.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

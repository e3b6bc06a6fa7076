/*
 * Wraps an activity as a function that returns its default ViewModel creation extras, read anew on
 * each call.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}

package app.component

import androidx.lifecycle.viewmodel.CreationExtras

/** Keeps an activity's view-model creation extras in its retained view model. */
class SavedStateHolder {
    var extras: CreationExtras? = null
}

package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import app.reflect.getJavaClass
import keys.ViewModelKeys
import kotlin.reflect.KClass

class ViewModelProvider(
    val store: ViewModelStore,
    factory: Factory,
    extras: CreationExtras,
) {
    val factory: Factory
    val extras: CreationExtras

    init {
        this.factory = factory
        this.extras = extras
    }

    /**
     * Returns the ViewModel stored under key if it is an instance of modelClass; otherwise it
     * creates one through the factory and stores it. The factory sees the provider's extras plus
     * the key under ViewModelKeys.VIEW_MODEL_KEY.
     */
    fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String
    ): T {
        val viewModel = store[key]
        // isInstance is false for null, so a missing key also leads to creation, as does a stored
        // model of another class.
        if (modelClass.isInstance(viewModel)) {
            // On reuse, an OnRequeryFactory gets onRequery with the existing instance before it is
            // returned.
            if (factory is OnRequeryFactory) {
                (factory as OnRequeryFactory).onRequery(viewModel!!)
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        } else {
            // A fresh MutableCreationExtras is built on each creation, so adding the key leaves
            // this provider's extras unchanged.
            val mutableExtras = MutableCreationExtras(extras).apply {
                putExtra(ViewModelKeys.VIEW_MODEL_KEY, key)
            }

            // Falls back to the older create overloads when the factory does not implement the newer one.
            val newViewModel = try {
                factory.create(modelClass, mutableExtras)
            } catch (e: AbstractMethodError) {
                try {
                    factory.create(modelClass.getJavaClass(), mutableExtras)
                } catch (e: AbstractMethodError) {
                    factory.create(modelClass.getJavaClass())
                }
            }
            // Stores the new view model and clears the one it replaces, if any.
            store.put(key, newViewModel)

            return newViewModel
        }
    }
}

/*
 * A base activity wires injection by hand. A lazily created ActivityComponentHolder supplies the
 * generated component, inject runs once when the context becomes available, and the default
 * ViewModel factory is wrapped so view models can come from the view-model component. In onCreate
 * it fetches the retained ComponentViewModel and stores the activity's default creation extras in
 * its SavedStateHolder. onDestroy clears them.
 */
package com.renbeto.universal.tv.remote.all.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.component.ActivityComponentHolder
import app.component.ActivityComponentManager
import app.component.ComponentViewModelFactory
import app.component.SavedStateHolder
import app.lifecycle.ActivityViewModelFactory
import app.lifecycle.HiltViewModelEntryPoint
import app.ui2.BaseActivityComponent
import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponentManager

abstract class Hilt_BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: ActivityComponentHolder? = null

    private val componentLock = Any()

    private var injected = false

    /**
     * Registered in init, so injection runs during super.onCreate, before subclass code after that
     * call reads injected fields.
     */
    init {
        // Injects as soon as the context is available.
        addOnContextAvailableListener {
            inject()
        }
    }

    /** Returns generated component. */
    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Rebuilt on every access; it combines the platform default factory with the view-model
     * component and that component's provider map.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val factory: ViewModelProvider.Factory = super.defaultViewModelProviderFactory
        val entryPoint: HiltViewModelEntryPoint = EntryPoints.get(
            this,
            HiltViewModelEntryPoint::class.java
        )
        val viewModelComponent = entryPoint.viewModelComponent()
        return ActivityViewModelFactory(
            viewModelComponent.buildProviderMap(),
            factory,
            viewModelComponent,
        )
    }

    private var savedStateHolder: SavedStateHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when the application exposes a generated component; otherwise savedStateHolder
        // stays null and onDestroy clears nothing.
        if (application is GeneratedComponentManager<*>) {
            val activityComponentManager = componentManager().activityComponentManager
            val factory: ViewModelProvider.Factory = ComponentViewModelFactory(activityComponentManager.owner)
            val viewModel = ViewModelProvider(activityComponentManager.activity, factory).get(
                ActivityComponentManager.ComponentViewModel::class.java
            ).extrasHolder

            savedStateHolder = viewModel

            // The retained holder keeps the creation extras until the activity is destroyed.
            if (savedStateHolder!!.extras == null) {
                savedStateHolder!!.extras = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including configuration changes, so the next onCreate stores the
        // new instance's extras.
        savedStateHolder?.extras = null
    }

    fun componentManager(): ActivityComponentHolder {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentHolder(this)
                }
            }
        }
        return componentManager!!
    }

    open fun inject() {
        // The flag limits injection to one run per instance; the casts assume the component is a
        // BaseActivityComponent and this is a BaseActivity.
        if (!injected) {
            injected = true
            val component: BaseActivityComponent = generatedComponent() as BaseActivityComponent
            component.inject(this as BaseActivity)
        }
    }
}

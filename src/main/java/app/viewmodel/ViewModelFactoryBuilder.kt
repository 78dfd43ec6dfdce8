package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.internal.ViewModelProviders
import androidx.lifecycle.viewmodel.internal.canonicalName
import kotlin.reflect.KClass

/**
 * Register knowledge of how to create `ViewModel`s for classes.
 */
class ViewModelFactoryBuilder {
    /**
     * A linked map keeps the initializers in registration order for build.
     */
    private val initializers: MutableMap<KClass<out ViewModel>, ViewModelInitializer<*>> = linkedMapOf()

    /**
     * Add a [clazz] for which you define the construction with the function [initializer],
     * which receives the [CreationExtras] to gather needed arguments from.
     */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        // Each class may be registered once; a second call for the same class throws
        // IllegalArgumentException.
        require(clazz !in initializers) {
            "A `initializer` with the same `clazz` has already been added: ${clazz.canonicalName}."
        }
        initializers[clazz] = ViewModelInitializer(clazz, initializer)
    }

    /** Construct the [ViewModelProvider.Factory] given the `initializers` defined. */
    fun build(): ViewModelProvider.Factory {
        return ViewModelProviders.createInitializerFactory(initializers.values)
    }
}

package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import i3.i
import i3.j_2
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
            "A `initializer` with the same `clazz` has already been added: ${j_2.a(clazz)}."
        }
        initializers[clazz] = ViewModelInitializer(clazz, initializer)
    }

    /** Construct the [ViewModelProvider.Factory] given the `initializers` defined. */
    fun build(): ViewModelProvider.Factory {
        return i.a.a(initializers.values)
    }
}

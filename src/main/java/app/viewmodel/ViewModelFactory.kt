/*
 * Builds ViewModels by passing the requested class, the creation extras and all registered
 * initializers to ViewModelProviders.createViewModelFromInitializers, which chooses among them.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.internal.ViewModelProviders

/**
 * Creates `ViewModel`s through the given [initializers].
 */
class ViewModelFactory(private vararg val initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras): VM {
        // The cast to VM is unchecked. It holds only if the initializer used for modelClass
        // returns an instance of that class.
        return ViewModelProviders.createViewModelFromInitializers(
            modelClass.kotlin,
            extras,
            *initializers
        ) as VM
    }
}

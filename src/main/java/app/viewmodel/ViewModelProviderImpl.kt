/*
 * Returns the ViewModel cached in a ViewModelStore under a key, or creates one through the factory
 * and stores it. Lookup and creation both run under one lock, so concurrent calls through this
 * provider for one key yield a single instance.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.internal.SynchronizedObject
import androidx.lifecycle.viewmodel.internal.ViewModelProviders
import kotlin.reflect.KClass

class ViewModelProviderImpl(private val store: ViewModelStore,
                            private val factory: ViewModelProvider.Factory,
    private val defaultExtras: CreationExtras) {

    private val lock = SynchronizedObject()

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>,
                                     key: String = ViewModelProviders.getDefaultKey(modelClass)): T {
        synchronized(lock) {
            var viewModel = store.get(key)

            // An object of another class stored under the same key is replaced, not returned. For
            // example, if key "k" holds a FooModel and BarModel is requested, a new BarModel is
            // put at "k".
            if (modelClass.isInstance(viewModel)) {
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    // onRequery runs only on a cache hit, so the factory can act on the reused
                    // instance.
                    factory.onRequery(viewModel!!)
                }

                return viewModel as T
            } else {
                // Copies defaultExtras, so adding the key below leaves the shared defaults
                // unchanged.
                val extras = MutableCreationExtras(defaultExtras)
                extras.set(ViewModelProvider.VIEW_MODEL_KEY, key)

                viewModel = ViewModelCreator.create(factory, modelClass, extras)
                store.put(key, viewModel)

                return viewModel as T
            }
        }
    }
}

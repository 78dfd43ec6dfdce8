/*
 * Builds the one shared SystemGroupStore lazily from a provider; setProvider must run before the
 * first getStore call.
 */
package app.ambient.data

internal object SystemGroupStoreHolder {

    private lateinit var provider: () -> SystemGroupStore
    private val store = lazy { createStore() }

    private fun createStore(): SystemGroupStore {
        return provider.invoke()
    }

    fun getStore(): SystemGroupStore {
        return store.value
    }

    fun setProvider(provider: () -> SystemGroupStore) {
        this.provider = provider
    }
}

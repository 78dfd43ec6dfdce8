/*
 * Keeps a mutable key-value map seeded from the constructor map, with per-key state flows that
 * mirror writes, and exposes a registry provider that snapshots it into a Bundle. set updates the
 * map and any flow under the key, while get prefers a non-null value from keyFlows. On save,
 * key-flow values and then provider outputs are copied into the map through set, and the map then
 * becomes the Bundle.
 */
package app.savedstate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateWriter
import androidx.savedstate.write
import kotlinx.coroutines.flow.MutableStateFlow

public class SavedStateHandle(initialState: Map<String, Any?> = emptyMap()) {

    private val values = initialState.toMutableMap()

    private val providers = mutableMapOf<String, SavedStateRegistry.SavedStateProvider>()

    private val flows: MutableMap<String, MutableStateFlow<Any?>> = mutableMapOf()

    private val keyFlows: MutableMap<String, MutableStateFlow<Any?>> = mutableMapOf()

    internal val savedStateProvider: SavedStateRegistry.SavedStateProvider =
        SavedStateRegistry.SavedStateProvider { saveToBundle(this) }

    private fun saveToBundle(store: SavedStateHandle): Bundle {
        for ((key, flow) in keyFlows.toMap()) {
            store.set(key, flow.value)
        }
        // Because this loop runs after the flow loop, a provider's output wins over a flow stored
        // under the same key.
        for ((key, provider) in providers.toMap()) {
            store.set(key, provider.saveState())
        }
        val pairs = if (values.isEmpty()) {
            emptyArray<Pair<String, Any?>>()
        } else {
            values.map { (key, value) -> key to value }.toTypedArray()
        }
        val bundle = bundleOf(*pairs)
        bundle.write { }
        return bundle
    }

    public operator fun <T> get(key: String): T? {
        try {
            // A null flow value falls through to the map: with keyFlows["a"] holding null and
            // values["a"] = 5, get returns 5.
            val flow = keyFlows[key]
            if (flow != null) {
                val result = flow.value
                @Suppress("UNCHECKED_CAST")
                if (result != null) return result as T
            }
            @Suppress("UNCHECKED_CAST")
            return values[key] as T
        } catch (e: ClassCastException) {
            remove<T>(key)
            return null
        }
    }

    public fun <T> remove(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        val latestValue = values.remove(key) as T?
        flows.remove(key)
        return latestValue
    }

    public operator fun <T> set(key: String, value: T) {
        values[key] = value
        flows[key]?.value = value
        keyFlows[key]?.value = value
    }

}

/*
 * Builds lookup maps from a SparseArray of delegates, keyed by each delegate's model class. One
 * map points to the delegate itself and the other to its integer key.
 */
package app.adapter.delegate

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView

// Delegates are looked up by the keys 0 until size().
fun SparseArray<AdapterDelegate<Any, RecyclerView.ViewHolder>>.toClassToDelegateMap(): Map<Class<out Any>, AdapterDelegate<Any, RecyclerView.ViewHolder>> {
    val map = mutableMapOf<Class<out Any>, AdapterDelegate<Any, RecyclerView.ViewHolder>>()
    for (key in 0 until size()) {
        val adapterDelegate = get(key)
        // Keys with no delegate are skipped. A later key whose delegate has the same model class
        // overwrites the earlier entry.
        if (adapterDelegate != null) map[adapterDelegate.modelClass] = adapterDelegate
    }
    return map
}

fun SparseArray<AdapterDelegate<Any, RecyclerView.ViewHolder>>.toClassToPositionMap(): Map<Class<out Any>, Int> {
    val map = mutableMapOf<Class<out Any>, Int>()
    for (key in 0 until size()) {
        val adapterDelegate = get(key)
        // The stored value is the SparseArray key passed to get, not an index into the array's
        // storage.
        if (adapterDelegate != null) map[adapterDelegate.modelClass] = key
    }
    return map
}

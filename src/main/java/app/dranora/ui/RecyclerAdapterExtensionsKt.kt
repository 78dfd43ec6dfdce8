/*
 * Adds or removes several list adapters on a ConcatAdapter in argument order. Null entries are
 * skipped, so optional adapters can be passed straight in.
 */
package app.dranora.ui

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ListAdapter

internal fun ConcatAdapter.addAdapters(vararg adapters: ListAdapter<*, *>?) {
    // Order matters, because ConcatAdapter shows its adapters in the order they were added.
    adapters.forEach { it?.let { r -> this.addAdapter(r) } }
}

internal fun ConcatAdapter.removeAdapters(vararg adapters: ListAdapter<*, *>?) {
    adapters.forEach { it?.let { r -> this.removeAdapter(r) } }
}

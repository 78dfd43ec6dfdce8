package app.dranora.ui

import androidx.recyclerview.widget.ConcatAdapter as g
import androidx.recyclerview.widget.ListAdapter as t

/**
 * Null entries are skipped, so optional adapters can be passed directly.
 */
internal fun g.addAdapters(vararg adapters: t<*, *>?) {
    adapters.forEach { it?.let { r -> this.addAdapter(r) } }
}

internal fun g.removeAdapters(vararg adapters: t<*, *>?) {
    adapters.forEach { it?.let { r -> this.removeAdapter(r) } }
}

/*
 * Builds a composite list adapter that always handles detail items and adds list items only when
 * includeActions is true.
 */
package app.config

import app.list.adapters.DetailItemAdapter
import app.list.adapters.ListItemAdapter
import ui.adapters.CompositeListAdapter

object ClientConfigFactory {
    fun create(includeActions: Boolean): CompositeListAdapter {
        val builder = CompositeListAdapter.Builder()
            .addDelegate(DetailItemAdapter())

        if (includeActions) {
            builder.addDelegate(ListItemAdapter())
        }

        return builder.build()
    }

}

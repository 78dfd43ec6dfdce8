/*
 * Applies one shared list setup to a RecyclerView: a nested linear layout, no nested scrolling,
 * and list dividers.
 */
package water.status

import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration
import com.lorvirio.alarmmobile.android.view.NestedLinearLayoutManager

object RecyclerViewConfigurator {
    fun configure(recyclerView: RecyclerView) {
        recyclerView.layoutManager = NestedLinearLayoutManager(recyclerView.context)
        // With nested scrolling off, the list does not take part in nested scrolling with an
        // enclosing scroll container.
        recyclerView.isNestedScrollingEnabled = false
        // Each call adds another divider decoration, so configure should run once per
        // RecyclerView.
        recyclerView.addItemDecoration(ListDividerDecoration(recyclerView.context))
    }

}

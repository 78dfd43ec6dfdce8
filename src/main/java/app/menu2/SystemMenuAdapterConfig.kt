package app.menu2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A set of configuration for a system menu adapter
 *
 */
interface SystemMenuAdapterConfig {
    val viewType: Int
    val itemDecoration: RecyclerView.ItemDecoration?
    val itemCount: Int
    /**
     * A null return means no holder is created for that view type.
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder
}

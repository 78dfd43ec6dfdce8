/*
 * Base view holder for bottom group rows; each subclass fills its bound layout from one
 * BottomGroupItem.
 */
package app.ui.bottomgroup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.devicesettings.items.BottomGroupItem

abstract class BottomGroupViewHolder(bindingRoot: View) : RecyclerView.ViewHolder(bindingRoot) {
    abstract fun bind(bottomGroupItem: BottomGroupItem)
}

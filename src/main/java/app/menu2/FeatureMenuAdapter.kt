/*
 * Adapts a feature menu to RecyclerView by forwarding counts, view types, row binding, decoration
 * drawing and item offsets to a FeatureMenuAdapterDelegate. Creating view holders is the one step
 * handed to the design config instead. The RecyclerView captured on attach is passed along each
 * time a row is bound.
 */
package app.menu2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Feature menu adapter.
 */
class FeatureMenuAdapter(
    private val delegate: FeatureMenuAdapterDelegate,
    private val menuDesign: SystemMenuAdapterConfig
) : RecyclerView.Adapter<MenuItemViewHolder>(), SystemMenuDecorationListener {

    /**
     * Set in onAttachedToRecyclerView; onBindViewHolder reads it, so binding before attach throws.
     */
    private lateinit var recyclerView: RecyclerView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        return menuDesign.createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        val context = holder.itemView.context
        delegate.bindItem(context, holder, position, recyclerView)
    }

    override fun drawDecoration(c: Canvas, parent: RecyclerView, paint: Paint) {
        delegate.drawOverItems(c, parent, paint)
    }

    override fun getItemViewType(position: Int): Int {
        return delegate.getItemType(position)
    }

    override fun getItemCount(): Int {
        return delegate.itemCount2
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        delegate.getItemOffsets(outRect, view, parent)
    }
}

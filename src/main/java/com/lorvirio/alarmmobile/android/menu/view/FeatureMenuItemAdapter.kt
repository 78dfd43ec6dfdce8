/*
 * Feeds the feature menu RecyclerView by forwarding item count, view types and binding to
 * FeatureMenuAdapterDelegate, while MenuDesign creates a view holder for each view type. It also
 * serves as an ItemDecorationListener, passing overlay drawing and item offset calls to the same
 * delegate. The RecyclerView it is attached to is remembered and handed to the delegate on every
 * bind.
 */
package com.lorvirio.alarmmobile.android.menu.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class FeatureMenuItemAdapter(private val delegate: FeatureMenuAdapterDelegate, private val menuDesign: MenuDesign) :
    RecyclerView.Adapter<FeatureMenuItemViewHolder>(), ItemDecorationListener {

    /**
     * Set in onAttachedToRecyclerView, which RecyclerView calls before any bind, so
     * onBindViewHolder can read it; if attached to another RecyclerView later, it points at the
     * most recent one.
     */
    private lateinit var recyclerView: RecyclerView

    override fun getItemCount(): Int = delegate.getItemCountFeatureMenu()

    override fun getItemViewType(position: Int): Int = delegate.getItemViewTypeFeatureMenu(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureMenuItemViewHolder =
        menuDesign.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: FeatureMenuItemViewHolder, position: Int) {
        val context = holder.itemView.context
        delegate.onBindViewHolderFeatureMenu(context, holder, position, recyclerView)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, paint: Paint) {
        delegate.onDrawOver(c, parent, paint)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        delegate.getItemOffsets(outRect, view, parent)
    }
}

/*
 * Base RecyclerView holder that is also a PresentableView and requires subclasses to wire click
 * and drag callbacks.
 */
package app.scenes.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.card.Measurable2

abstract class PresentableViewHolder<P : Measurable2>(itemView: View) : RecyclerView.ViewHolder(itemView), PresentableView<P> {

    /**
     * Because it is lateinit, reading it before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var presentable: P

    abstract fun bindClickListener(onClickListener: (P) -> Unit)
    abstract fun bindDragListener(onStartDragListener: (RecyclerView.ViewHolder) -> Unit)
}

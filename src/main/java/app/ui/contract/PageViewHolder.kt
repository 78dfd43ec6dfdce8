package app.ui.contract

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.binding.ListItemBinding

/**
 * A row of an ItemAdapter: it shows the view of the item binder bound at its position.
 */
class PageViewHolder(private val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Moves the binder's view into this row, out of any row that showed it before.
     */
    fun bind(viewBinder: ViewBinder<*>, position: Int) {
        val view = viewBinder.view
        if (view.parent === binding.root) return
        (view.parent as? ViewGroup)?.removeView(view)
        binding.root.removeAllViews()
        binding.root.addView(view)
    }
}

/*
 * Supplies the footer row. It inflates the footer layout and binds no data, so the model only
 * matters when the list compares old and new items.
 */
package app.branovo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.elratro.IssuePresentable.ElraTroFooterPresentable
import app.ui.binding2.ElraTroFooterBinding

class ElraTroFooterAdapter : AdapterDelegate<ElraTroFooterPresentable, ElraTroFooterAdapter.FooterViewHolder>(ElraTroFooterPresentable::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ElraTroFooterBinding.inflate(inflater, parent, false)
        return FooterViewHolder(binding)
    }

    override fun areContentsTheSame(oldItem: ElraTroFooterPresentable, newItem: ElraTroFooterPresentable): Boolean {
        // Whole-model equality. Even when this returns false, the rebind below changes nothing in
        // the view.
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ElraTroFooterPresentable, newItem: ElraTroFooterPresentable): Boolean {
        // Footer identity is its id; equality then decides whether it rebinds.
        return oldItem.id == newItem.id
    }

    override fun bind(model: ElraTroFooterPresentable, viewHolder: FooterViewHolder) {
        viewHolder.bind()
    }

    /**
     * The binding is held but not read, because the footer shows its layout exactly as inflated.
     */
    inner class FooterViewHolder(private val binding: ElraTroFooterBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Left empty on purpose: the footer has no per-item data to apply.
         */
        fun bind() {
        }
    }
}

/*
 * Holds a customer item's view binding so the adapter can reach its views.
 */
package evbelio

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.CustomerItemBinding

 class EvbeLioViewHolder(viewBinding: CustomerItemBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    /**
     * The ViewHolder's itemView is this binding's root.
     */
    val binding: CustomerItemBinding = viewBinding
}

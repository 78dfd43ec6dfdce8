/*
 * Fills a recycler row for a heading model by writing the model's title into the heading text
 * view.
 */
package app.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.databinding.HeadingItemBinding
import app.ui.listmodel.HeadingItemModel

class HeadingViewHolder(
    private val binding: HeadingItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(headingItemModel: HeadingItemModel) {
        binding.headingTextView.text = headingItemModel.title
    }
}

/*
 * Shows the add-quick-filter row and reports icon taps to the supplied callback.
 */
package app.activityhistory3

import app.ui.binding2.AddQuickFilterBinding
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilterModel
import ui.list.ItemViewHolder
import androidx.recyclerview.widget.RecyclerView
import branding.BrandingDelegate

class QuickFilterViewHolder(
    private val binding: AddQuickFilterBinding,
    private val onClickAddQuickFilter: () -> Unit
) : RecyclerView.ViewHolder(binding.root), ItemViewHolder {

    fun bind(model: QuickFilterModel) {
        binding.description.text = model.description
        // The icon is tinted with the branding action color, and its click listener is replaced on
        // each bind.
        binding.icon.setColorFilter(BrandingDelegate().getActionColor(binding.root.context))
        binding.icon.setOnClickListener { onClickAddQuickFilter() }
    }
}

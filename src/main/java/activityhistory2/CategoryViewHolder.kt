/*
 * Binds one quick filter category row: its label, an optional count badge tinted with the branded
 * toolbar color, and an optional icon drawable. Each bind sets visibility in both branches because
 * RecyclerView reuses holders across rows.
 */
package activityhistory2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import branding.BrandingDelegate
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.CreateQuickFilterCategoryModel
import compat.ContextColors
import app.ui.binding2.CreateQuickFilterCategoryItemBinding
import java.util.Locale

class CategoryViewHolder(private val binding: CreateQuickFilterCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Looked up once per holder, on the first bind that has a positive count.
     */
    private val tintColor by lazy {
        BrandingDelegate().getToolbarColor(binding.root.context)
    }

    fun bind(quickFilter: CreateQuickFilterCategoryModel) {
        binding.filterTypeText.text = quickFilter.filterLabel
        if (quickFilter.filterCount > 0) {
            // Counts above zero are shown as digits formatted for the default locale. Zero or a
            // negative count hides the badge.
            binding.filterTypeCount.text = String.format(Locale.getDefault(), "%d", quickFilter.filterCount)
            binding.filterTypeCount.background.setTint(tintColor)
            binding.filterTypeCount.visibility = View.VISIBLE
        } else {
            binding.filterTypeCount.visibility = View.GONE
        }
        // An icon value of -1 means no icon and hides the image.
        if (quickFilter.filterIcon == -1) {
            binding.filterTypeImage.visibility = View.GONE
        } else {
            binding.filterTypeImage.setImageDrawable(
                ContextColors.getDrawable(
                    binding.root.context,
                    quickFilter.filterIcon
                )
            )
            binding.filterTypeImage.visibility = View.VISIBLE
        }
    }
}

/*
 * Binds a child row showing a name, a display value and an optional info line, with expired
 * styling when the row is flagged advanced. bind sets a click listener that captures the bound
 * row, then calls bindContent. A tap asks the presenter to open the setting group for that row's
 * description and category.
 */
package app.devicesettings.holder

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.devicesettings.CategoryValueRow
import app.resources2.R2.ColorResources
import app.resources2.R2.StringResources
import app.ui.binding2.DeviceSettingsChildGroupBinding
import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter

@StabilityInferred(parameters = 0)
class SettingItemViewHolder2(
    presenter: SettingsFrameworkPresenter,
    private val binding: DeviceSettingsChildGroupBinding
) : SettingItemViewHolder<CategoryValueRow>(
    presenter, binding.root
) {

    override fun bind(setting: CategoryValueRow) {
        // Each bind replaces the previous listener, so a reused holder opens the row it now shows,
        // not an earlier one.
        binding.root.setOnClickListener { onItemClick(setting) }
        bindContent(setting)
    }

    private fun onItemClick(setting: CategoryValueRow) {
        // Passes the same false flag that CategorySettingViewHolder passes to openSettingGroup.
        presenter.openSettingGroup(setting.description, false, setting.category)
    }

    override fun bindContent(setting: CategoryValueRow) {
        binding.name.text = setting.name
        binding.categoryValue.text = setting.getDisplayValue()
        if (setting.isAdvanced) {
            // In the advanced case the value also gets the expired accessibility string as its
            // hint. The else branch sets the normal color and clears the hint, so a reused row
            // loses both.
            binding.categoryValue.setTextColor(itemView.resources.getColor(ColorResources.expired_item_color, null))
            binding.categoryValue.hint = binding.root.context.getString(StringResources.accessibility_document_expired)
        } else {
            binding.categoryValue.setTextColor(
                itemView.resources.getColor(ColorResources.settings_title_text_color, null)
            )
            binding.categoryValue.hint = null
        }
        // The warning icon follows isAdvanced, the same flag as the color and hint.
        binding.warningIcon.visibility = if (setting.isAdvanced) View.VISIBLE else View.GONE
        // A null or empty title hides the info line. Any other value is shown as its text.
        if (setting.title.isNullOrEmpty()) {
            binding.info.visibility = View.GONE
        } else {
            binding.info.visibility = View.VISIBLE
            binding.info.text = setting.title
        }
    }
}

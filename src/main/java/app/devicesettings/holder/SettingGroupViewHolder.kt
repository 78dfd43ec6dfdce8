/*
 * Binds a header row that opens a group of settings. It sets the group's title and hint and picks
 * the top padding from the row's adapter position. The layout's own top padding is saved once when
 * the holder is built. The holder can then restore that padding when it is reused at position 0
 * after showing a later row.
 */
package app.devicesettings.holder

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.devicesettings.HeaderRow
import app.ui.binding2.DeviceSettingsHeaderGroupBinding
import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter

@StabilityInferred(parameters = 0)
class SettingGroupViewHolder(
    presenter: SettingsFrameworkPresenter,
    private val binding: DeviceSettingsHeaderGroupBinding
) : SettingItemViewHolder<HeaderRow>(presenter, binding.root) {
    companion object {}

    /**
     * Read before any setPadding call, so it holds the inflated layout's top padding.
     */
    private val layoutTopPadding = binding.root.paddingTop

    /**
     * Skips the base bind and goes straight to bindContent.
     */
    override fun bind(setting: HeaderRow) {
        bindContent(setting)
    }

    override fun bindContent(setting: HeaderRow) {
        // Every group after the first gets extra spacing above it
        if (absoluteAdapterPosition != 0) {
            // setPadding takes pixels, so 48 is a raw pixel value here. The left, right and bottom
            // padding are kept as they are.
            binding.root.setPadding(
                binding.root.paddingLeft,
                48,
                binding.root.paddingRight,
                binding.root.paddingBottom
            )
        } else {
            // Without this reset, a holder reused at position 0 would keep the 48 set for a later
            // row.
            binding.root.setPadding(
                binding.root.paddingLeft,
                layoutTopPadding,
                binding.root.paddingRight,
                binding.root.paddingBottom
            )
        }
        // An empty title hides the view. The text is still written on every bind, and both
        // branches give the title's own value.
        binding.settingGroupTitle.visibility = if (setting.title.isNotEmpty()) View.VISIBLE else View.GONE
        binding.settingGroupTitle.text = if (setting.title.isEmpty()) "" else setting.title
        // The hint follows the same rule as the title: it is visible only for a non-empty header
        // value, whose text it shows.
        binding.settingGroupHint.visibility =
            if (setting.getHeaderValue().isNotEmpty()) View.VISIBLE else View.GONE
        binding.settingGroupHint.text = if (setting.getHeaderValue().isEmpty()) "" else setting.getHeaderValue()
    }
}

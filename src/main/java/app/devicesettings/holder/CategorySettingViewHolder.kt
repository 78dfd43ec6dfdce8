/*
 * Shows a row for a group of settings. The bind override runs the base bind first, then writes the
 * group's category, its group id as a help line and its current value. onSettingClicked forwards
 * the clicked item's description and category to the presenter's openSettingGroup.
 */
package app.devicesettings.holder

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.devicesettings.SettingGroupItem
import app.devicesettings.SettingItem
import app.ui.binding2.BasicSettingsLayoutBinding
import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter

@StabilityInferred(parameters = 0)
class CategorySettingViewHolder(
    presenter: SettingsFrameworkPresenter,
    private val binding: BasicSettingsLayoutBinding
) : SettingItemViewHolder<SettingGroupItem>(presenter, binding.root) {

    override fun onSettingClicked(settingPresentable: SettingItem) {
        presenter.openSettingGroup(settingPresentable.description, false, settingPresentable.category)
    }

    override fun bind(setting: SettingGroupItem?) {
        super.bind(setting)
        // For a null setting this override writes nothing, so these three views keep whatever they
        // held before.
        if (setting != null) {
            binding.settingsCategory.text = setting.groupCategory
            // The help line appears only for a non-empty group id and shows that id as its text.
            // GONE also removes it from the layout.
            if (setting.groupId.isNotEmpty()) {
                binding.settingsHelp!!.visibility = View.VISIBLE
                binding.settingsHelp.text = setting.groupId
            } else {
                binding.settingsHelp!!.visibility = View.GONE
            }
            binding.settingsSubtitle.text = setting.currentValue
        }
    }
}

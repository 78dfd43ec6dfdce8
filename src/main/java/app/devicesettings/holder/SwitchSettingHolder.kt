package app.devicesettings.holder

import android.view.View
import app.devicesettings.BooleanSettingRow
import app.ui.binding2.ToggleSettingsBinding
import app.util2.booleanToString
import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter

/**
 * Boolean setting shown as a switch. User changes are sent to the presenter as a string value.
 */
class SwitchSettingHolder(
    presenter: SettingsFrameworkPresenter,
    private val binding: ToggleSettingsBinding
) : SettingItemViewHolder<BooleanSettingRow>(presenter, binding.root) {

    /**
     * Stays "-1" until the first bindContent.
     */
    private var settingId = "-1"

    private var isBindingSwitch = false

    init {
        // The listener is set once and reads settingId when the switch changes, so it follows
        // rebinding. Changes made by setChecked in bindContent are not sent to the presenter.
        binding.settingsSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isBindingSwitch) return@setOnCheckedChangeListener
            presenter.selectSettingValue(
                settingId,
                isChecked.booleanToString()
            )
        }
    }

    /**
     * Hides every view. bindContent makes them visible again.
     */
    override fun prepareExtras() {
        binding.run {
            toggleLayout.visibility = View.GONE
            settingName.visibility = View.GONE
            settingsSwitch.visibility = View.GONE
            helpText.visibility = View.GONE
        }
    }

    override fun bindContent(setting: BooleanSettingRow) {
        settingId = setting.uniqueMobileSettingId
        binding.run {
            toggleLayout.visibility = View.VISIBLE
            settingName.visibility = View.VISIBLE
            settingName.text = setting.name
            settingsSwitch.visibility = View.VISIBLE
            settingsSwitch.isEnabled = setting.isWritable
            isBindingSwitch = true
            settingsSwitch.setChecked(setting.isChecked())
            isBindingSwitch = false
            // Help text shows deviceId and is hidden when that is null or empty.
            helpText.visibility =
                if (setting.deviceId.isNullOrEmpty()) View.GONE else View.VISIBLE
            helpText.text = setting.deviceId
        }
    }
}

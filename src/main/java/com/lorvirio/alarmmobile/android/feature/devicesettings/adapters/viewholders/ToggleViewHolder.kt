/*
 * Binds an on/off setting row with its name, a switch and optional help text. The switch listener
 * is registered once in init and reports the checked state, converted by toZeroOrOneString, under
 * the settingId from the latest bind. isBindingSwitch mutes that listener while updateContents
 * sets the switch itself. hideContents collapses all four views.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.adapters.viewholders

import android.widget.LinearLayout
import android.widget.TextView
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.devicesettings.adapters.presentables.ToggleSettingPresentable
import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter
import com.lorvirio.alarmmobile.android.util.setVisibilityVisibleOrGone
import com.lorvirio.alarmmobile.android.util.toZeroOrOneString
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch

class ToggleViewHolder(
    private val presenter: SettingsFrameworkPresenter,
    private val view: LinearLayout
) : BaseItemViewHolder<ToggleSettingPresentable>(presenter, view) {
    private var toggleLayout = view.findViewById<LinearLayout>(R.id.toggle_layout)
    private var settingName = view.findViewById<TextView>(R.id.setting_name)

    private var switch: BrandedSwitch = view.findViewById(R.id.settings_switch)
    private var helpText = view.findViewById<TextView>(R.id.help_text)
    init {
        // The fields declared below init are already set by the time this lambda runs, because it
        // runs only on a later check change.
        switch.setOnCheckedChangeListener { _, isChecked ->
            if (isBindingSwitch) return@setOnCheckedChangeListener
            mPresenter.settingValueChanged(settingId, isChecked.toZeroOrOneString())
        }
    }

    /**
     * True only while updateContents assigns isChecked.
     */
    private var isBindingSwitch = false

    /**
     * Holds "-1" until the first bind.
     */
    private var settingId: String = "-1"

    override fun updateContents(setting: ToggleSettingPresentable) {
        toggleLayout.setVisibilityVisibleOrGone(true)
        settingId = setting.uniqueMobileSettingId
        settingName.setVisibilityVisibleOrGone(true)
        settingName.text = setting.name
        switch.setVisibilityVisibleOrGone(true)
        switch.isEnabled = setting.hasPermissionToClick()
        // Setting the flag before isChecked and clearing it after keeps the listener from sending
        // the stored value back to the presenter as if the user had changed it.
        isBindingSwitch = true
        switch.isChecked = setting.isChecked
        isBindingSwitch = false

        // The help text is shown only when it is neither null nor empty.
        helpText.setVisibilityVisibleOrGone(setting.help.isNullOrEmpty().not())
        helpText.text = setting.help
    }

    override fun hideContents() {
        toggleLayout.setVisibilityVisibleOrGone(false)
        settingName.setVisibilityVisibleOrGone(false)
        switch.setVisibilityVisibleOrGone(false)
        helpText.setVisibilityVisibleOrGone(false)
    }
}

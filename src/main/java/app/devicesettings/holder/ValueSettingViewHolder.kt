/*
 * Binds a plain setting row. It makes the container and subtitle visible and shows the current
 * value. The device id appears as a help line only when it is present.
 */
package app.devicesettings.holder

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.devicesettings.PlainSettingItem
import app.ui.binding2.BasicSettingsLayoutBinding
import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter

@StabilityInferred(parameters = 0)
class ValueSettingViewHolder(
    presenter: SettingsFrameworkPresenter,
    private val binding: BasicSettingsLayoutBinding
) : SettingItemViewHolder<PlainSettingItem>(presenter, binding.root) {

    /**
     * A null setting is accepted. The subtitle then gets null text, and the help line is hidden
     * because isNullOrEmpty is true for the null deviceId.
     */
    override fun bindContent(setting: PlainSettingItem?) {
        container.visibility = View.VISIBLE
        subtitleView.visibility = View.VISIBLE
        subtitleView.text = setting?.currentValue
        if(!setting?.deviceId.isNullOrEmpty()) {
            binding.settingsHelp.text = setting?.deviceId
            binding.settingsHelp.visibility = View.VISIBLE
        } else binding.settingsHelp.visibility = View.GONE
    }
}

/*
 * Shows the last device status update, with icon, status text and update time filled by a
 * presenter, plus a request button that runs the item's request callback. No card view is passed,
 * so bindPosition does nothing here.
 */
package app.obvilia

import app.animation.resize.ViewFader
import app.recycler2.SettingsItem
import app.ui.binding2.DeviceStatusBinding
import device.status.LastUpdateState

class DeviceStatusHolder(private val binding: DeviceStatusBinding) :
    BaseCardHolder<SettingsItem.DeviceStatus>(binding.root) {

    override fun shouldApplyPadding(): Boolean = false

    private var clickAction: (() -> Unit)? = null
    private val iconLoader = ViewFader(binding.icon)
    private val statusBinder = DeviceStatusPresenter()

    init {
        binding.requestButton.setOnClickListener { clickAction?.invoke() }
    }

    fun bind(item: SettingsItem.DeviceStatus) {
        clickAction = item.onRequestDeviceStatusClicked
        val state = item.model
        statusBinder.bindIcon(binding.icon, state)
        statusBinder.bindStatusText(binding.deviceStatus, state)
        statusBinder.bindUpdateText(binding.updateTime, state)
        statusBinder.playAnimation(iconLoader, state)
        updateEnabled(state)
    }

    private fun updateEnabled(state: LastUpdateState) {
        // The request button is enabled only for Content and Empty states; any other state
        // disables it.
        val isEnabled = state is LastUpdateState.Content || state is LastUpdateState.Empty
        binding.requestButton.isEnabled = isEnabled
    }

}

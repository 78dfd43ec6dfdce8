/*
 * Shows the device status summary in the device overview, reusing the status presenter with the
 * card body and footnote as targets. It passes no card view, so the base applies no shaping, and a
 * tap on the root runs the callback from the latest bind.
 */
package app.obvilia

import app.animation.resize.ViewFader
import app.recycler2.SettingsItem
import app.ui.binding2.CardBinding

class SummaryCardHolder(
    private val binding: CardBinding
) : BaseCardHolder<SettingsItem.DeviceOverviewDeviceStatus>(binding.root) {

    override fun shouldApplyPadding(): Boolean = false

    private var clickAction: (() -> Unit)? = null
    /**
     * Built once per holder around the icon and footnote and handed to playAnimation on each bind.
     */
    private val iconLoader = ViewFader(binding.icon, binding.footnote)
    private val statusBinder = DeviceStatusPresenter()

    init {
        binding.root.setOnClickListener { clickAction?.invoke() }
    }

    fun bind(item: SettingsItem.DeviceOverviewDeviceStatus) {
        clickAction = item.onClicked
        val state = item.deviceStatus
        statusBinder.bindIcon(binding.icon, state)
        statusBinder.bindStatusText(binding.body, state)
        statusBinder.bindUpdateText(binding.footnote, state)
        statusBinder.playAnimation(iconLoader, state)
    }

}

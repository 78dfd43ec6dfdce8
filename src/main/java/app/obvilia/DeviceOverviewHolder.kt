/*
 * Shows the signal strength summary in the device overview and leaves the icon, label, update text
 * and animation to a presenter in DEVICE_OVERVIEW mode. No card view is passed to the base, so
 * bindPosition leaves this card's shape alone.
 */
package app.obvilia

import android.view.View
import app.animation.resize.ViewFader
import app.recycler2.SettingsItem
import app.ui.binding2.CardItemBinding2
import signal.SignalStrengthState

class DeviceOverviewHolder(private val binding: CardItemBinding2) :
    BaseCardHolder<SettingsItem.DeviceOverviewSignalStrength>(binding.root) {

    override fun shouldApplyPadding(): Boolean = false

    private var clickAction: (() -> Unit)? = null
    /**
     * Built once per holder around the icon and footnote views and handed to playAnimation on each
     * bind.
     */
    private val iconLoader = ViewFader(binding.icon, binding.footnote)
    private val statusBinder = SignalStrengthPresenter(
        SignalStrengthPresenter.SignalStrengthMode.DEVICE_OVERVIEW
    )

    init {
        binding.root.setOnClickListener { clickAction?.invoke() }
    }

    fun bind(item: SettingsItem.DeviceOverviewSignalStrength) {
        clickAction = item.onClicked
        val state = item.signalStrength

        // Disabled and Unavailable render as gray and turn off both the open indicator and
        // tapping; every other state is clickable.
        val isGrayState = state is SignalStrengthState.Disabled || state is SignalStrengthState.Unavailable
        val clickable = !isGrayState

        statusBinder.bindIcon(binding.icon, state)
        statusBinder.bindLabel(binding.body, state)
        statusBinder.bindUpdateText(binding.footnote, state)
        statusBinder.playAnimation(iconLoader, state)
        binding.open.visibility = if (clickable) View.VISIBLE else View.GONE
        binding.root.isClickable = clickable
    }

}

/*
 * Displays the signal strength card through SignalStrengthPresenter in SIGNAL_STRENGTH mode and
 * forwards request button taps to the bound item's callback. The ViewFader around the icon is
 * created once per holder and reused by every bind.
 */
package app.obvilia

import androidx.core.view.isVisible
import app.animation.resize.ViewFader
import app.recycler2.SettingsItem
import app.ui.binding2.SignalHealthCardBinding
import signal.SignalStrengthState

internal class SignalStrengthViewHolder(private val binding: SignalHealthCardBinding) : BaseCardHolder<SettingsItem.SignalStrength>(binding.root) {

    override fun shouldApplyPadding() = false
    private var clickListener: (() -> Unit)? = null
    private val animation = ViewFader(binding.icon)
    private val presenter = SignalStrengthPresenter(SignalStrengthPresenter.SignalStrengthMode.SIGNAL_STRENGTH)

    init {
        // The listener field is read at tap time, so a tap calls the callback of the most recently
        // bound item.
        binding.requestButton.setOnClickListener { 
            clickListener?.invoke()
        }
    }

    fun bind(item: SettingsItem.SignalStrength) {
        clickListener = item.onRequestSignalStrengthClicked
        val model = item.model
        presenter.bindIcon(binding.icon, model)
        presenter.bindLabel(binding.signalHealth, model)
        presenter.bindHealthDescription(binding.signalStrengthDescription, model)
        presenter.bindUpdateText(binding.updateTime, model)
        presenter.playAnimation(animation, model)
        updateRequestButton(model)
    }

    private fun updateRequestButton(model: SignalStrengthState) {
        // The button is hidden for Ethernet. It is shown but disabled while loading, and in every
        // state other than Content and Error.
        binding.requestButton.isVisible = model !is SignalStrengthState.Ethernet
        binding.requestButton.isEnabled = model is SignalStrengthState.Content || model is SignalStrengthState.Error
    }
}

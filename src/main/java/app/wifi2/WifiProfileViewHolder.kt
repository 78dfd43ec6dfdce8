/*
 * Shows one Wi-Fi profile row: name, thumbnail, paused indicator, summary and a pause/resume
 * button, all read from a WifiProfileViewModel built for each bind. Tapping the button tells the
 * listener, flips the paused state, redraws the row and starts a fading "polling" animation. While
 * that animation runs, the affected view cannot be clicked. The primary profile's root is always
 * put into the polling state.
 */
package app.wifi2

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.animation.resize.ViewFader
import app.profile.WifiProfileViewModel
import app.ui.ViewUtils
import app.ui.binding2.WifiProfileBinding
import app.wifi.model.WifiProfile
import app.wifi.presenter.WifiCardClickListener
import kotlin.properties.Delegates

class WifiProfileViewHolder(private val binding: WifiProfileBinding) : RecyclerView.ViewHolder(binding.root) {
    private var listener by Delegates.notNull<WifiCardClickListener>()
    private val context: Context = binding.root.context
    /**
     * Fade animation on the row root, used here as the visual sign of the polling state.
     */
    private val pollingTimer = ViewFader(binding.root)

    private fun stopPollingState(root: View) {
        pollingTimer.stopAnimations(false)
        root.isClickable = true
    }

    private fun startPollingState(root: View) {
        pollingTimer.startAnimations()
        root.isClickable = false
    }

    /**
     * Starting or stopping the fade also sets whether the given view is clickable, so polling
     * blocks repeated taps.
     */
    private fun updatePollingState(root: View, isPolling: Boolean) {
        if (isPolling) {
            startPollingState(root)
        } else {
            stopPollingState(root)
        }
    }

    fun bind(profile: WifiProfile, listener: WifiCardClickListener) {
        this.listener = listener

        bindProfile(binding, context, profile)
    }

    private fun bindProfile(binding: WifiProfileBinding, context: Context, profile: WifiProfile) {
        // A fresh view model is made on every bind, so the paused flag set in the click handler
        // lives only in that instance.
        val viewModel = WifiProfileViewModel(context, profile)

        binding.buttonProfilePauseResume.apply {
            ViewUtils.setViewEnabled(this, viewModel.isEnabled())
            // The listener receives the paused state from before the toggle. The redraw runs
            // first, and its updatePollingState may stop the fade. Only then is polling started on
            // the tapped button, so the button ends up unclickable and fading.
            setOnClickListener {
                listener.onPauseToggled(viewModel.address, viewModel.isPaused())
                viewModel.setPaused(!viewModel.isPaused())
                bindProfile(binding, context, profile)
                startPollingState(it)
            }
        }

        binding.pausedIndicator.visibility = if (viewModel.isPaused()) View.VISIBLE else View.GONE
        binding.profileThumbnail.text = viewModel.description
        binding.profileThumbnail.background = context.getDrawable(viewModel.thumbnailRes)
        binding.profileName.text = viewModel.name
        binding.pausedText.text = viewModel.summary
        binding.pausedText.setTextColor(viewModel.securityType)
        binding.buttonProfilePauseResume.background = context.getDrawable(viewModel.icon)
        binding.buttonProfilePauseResume.background.setTint(viewModel.signalLevel)
        // Non-primary profiles have polling stopped and their root made clickable again.
        updatePollingState(binding.root, viewModel.isPrimary())
    }
}

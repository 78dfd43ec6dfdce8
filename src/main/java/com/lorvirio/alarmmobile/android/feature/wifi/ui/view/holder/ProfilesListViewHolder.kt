/*
 * Binds one Wi-Fi profile row through a ProfilePresentableViewAdapter, which supplies the name,
 * initials, colours, icons and paused/polling state. Tapping pause/resume reports the pre-tap
 * state to the listener, flips the adapter's paused state, redraws the row and starts a pulse
 * animation. While that animation runs, the tapped view stops taking clicks. bindAdapter is both
 * the initial bind and the redraw after each tap.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.ui.view.holder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.WifiProfileBinding as WifiProfileLayoutBinding
import com.lorvirio.alarmmobile.android.feature.wifi.presentable.ProfilePresentable
import com.lorvirio.alarmmobile.android.feature.wifi.presenter.WifiCardClickListener
import com.lorvirio.alarmmobile.android.feature.wifi.ui.view.profiles.ProfilePresentableViewAdapter
import com.lorvirio.alarmmobile.android.util.ProgressPulseAnimation
import com.lorvirio.alarmmobile.android.util.setEnabledAndAlpha

import kotlin.properties.Delegates

class ProfilesListViewHolder(
        private val viewBinding: WifiProfileLayoutBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    private var listener: WifiCardClickListener by Delegates.notNull()
    private val context: Context = viewBinding.root.context
    /**
     * One animation per holder, tied to the root view and reused across binds.
     */
    private val pollAnimation = ProgressPulseAnimation(viewBinding.root)

    fun bind(profile: ProfilePresentable, profileListener: WifiCardClickListener) {
        listener = profileListener
        setProfileView(viewBinding, context, profile)
    }

    private fun setProfileView(
            binding: WifiProfileLayoutBinding,
            context: Context,
            profile: ProfilePresentable
    ) {
        // Each bind wraps the profile in a fresh adapter, so toggled state does not carry over to
        // the next bind.
        val adapter = ProfilePresentableViewAdapter(context, profile)
        bindAdapter(binding, context, adapter)
    }

    private fun bindAdapter(
            binding: WifiProfileLayoutBinding,
            context: Context,
            adapter: ProfilePresentableViewAdapter
    ) {
        binding.pauseResumeButton.setEnabledAndAlpha(adapter.isEnabled)
        // Re-registering on every bindAdapter call replaces the earlier click handler, so taps
        // never stack.
        binding.pauseResumeButton.setOnClickListener {
            // The listener gets the state from before the toggle; for example, tapping an unpaused
            // profile sends (id, false) and then shows it as paused.
            listener.onPauseProfileClicked(adapter.profileId, adapter.isPaused)
            adapter.updatePausedState(!adapter.isPaused)
            bindAdapter(binding, context, adapter)
            // The start runs after the redraw, because the redraw's updateAnimation would
            // otherwise stop the pulse when the adapter reports no polling.
            startPollingAnimation(it)
        }
        binding.pausedIndicator.visibility = if (adapter.isPaused) View.VISIBLE else View.GONE
        binding.profileThumbnail.text = adapter.initials
        binding.profileThumbnail.background = context.getDrawable(adapter.initialsCircleColor)
        binding.profileName.text = adapter.profileName
        binding.pausedText.text = adapter.numPausedText
        binding.pausedText.setTextColor(adapter.numPausedColor)
        binding.pauseResumeButton.background = context.getDrawable(adapter.pauseIcon)
        // The tint needs the drawable just set on the line above, so the order of these two lines
        // matters.
        binding.pauseResumeButton.background.setTint(adapter.pauseIconColor)
        updateAnimation(binding.root, adapter.isPolling)
    }

    /**
     * Polling starts the pulse and blocks clicks on the view; otherwise the pulse is stopped and
     * clicks are allowed again.
     */
    private fun updateAnimation(view: View, isPolling: Boolean) {
        if (isPolling) {
            startPollingAnimation(view)
        } else {
            clearPollingAnimation(view)
        }
    }

    private fun startPollingAnimation(view: View) {
        pollAnimation.start()
        view.isClickable = false
    }

    private fun clearPollingAnimation(view: View) {
        pollAnimation.stop(false)
        view.isClickable = true
    }
}

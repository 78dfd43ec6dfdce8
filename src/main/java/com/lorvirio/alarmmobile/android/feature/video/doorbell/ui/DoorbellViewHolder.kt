/*
 * Sets which doorbell controls are shown, through createLayoutHelper, so only the current
 * orientation's views change. showMainControls shows the end call control, replaces the system
 * status views with the intercom buzz views, and shows the mute overlay while hiding record now.
 */
package com.lorvirio.alarmmobile.android.feature.video.doorbell.ui

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import appresources.R as AppR
import caregiver.ui.helpers.DeviceDialogCallbacks
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar
import app.ui.binding2.BrireVoBinding

class DoorbellViewHolder(
	doorbellBinding: BrireVoBinding
) {
	private val binding = doorbellBinding
	private val context = binding.root.context
	private val progressBar = BrandedProgressBar(context)

	private fun showIdleControls() {
		val layoutAccessor = binding.createLayoutHelper()
		layoutAccessor.systemStatusView.text.isGone = true
		layoutAccessor.systemStatusView.button.isGone = true
		layoutAccessor.systemStatusView.buttonHolder.isGone = true

		layoutAccessor.intercomBuzzView.text.visibility = View.VISIBLE
		layoutAccessor.intercomBuzzView.button.visibility = View.VISIBLE
		layoutAccessor.intercomBuzzView.buttonHolder.visibility = View.VISIBLE
	}

	private fun showConnectingControls() {
		val layoutAccessor = binding.createLayoutHelper()
		layoutAccessor.endCallView.text.visibility = View.VISIBLE
		layoutAccessor.endCallView.button.visibility = View.VISIBLE
		binding.fadeInMainControls(0)
	}

	fun showMainControls() {
		showConnectingControls()
		showIdleControls()

		val bindings = binding.createLayoutHelper().overlayButtons
		bindings.apply {
			twaMuteButton.isVisible = true
			buttonHolderLayout.isVisible = true
			recordNowButton.isGone = true
		}
	}

	/**
	 * Always passes true for both flags, so each bind sets full duplex and resets the talk label.
	 */
	fun bindButtons(buttonClickListener: DeviceDialogCallbacks, pushToTalkListener: PushTalkImageButton.ButtonListener) {
		binding.bindTalkControls(buttonClickListener, pushToTalkListener, true, true)
	}

	/**
	 * Writes only the current orientation's label, unlike setTalkButtonText, which updates both
	 * layouts.
	 */
	fun setTalkButtonLabel(talkButtonText: String) {
		binding.createLayoutHelper().talkText.text = talkButtonText
	}

	fun getMuteDescription(): String {
		return context.getString(AppR.string.accessibility_doorbell_mute)
	}

	fun getUnmuteDescription(): String {
		return context.getString(AppR.string.accessibility_doorbell_unmute)
	}
}

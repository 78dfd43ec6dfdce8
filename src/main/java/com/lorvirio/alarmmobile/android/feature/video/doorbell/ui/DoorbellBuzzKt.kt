/*
 * Drives the intercom buzz controls through extension functions that reach views via
 * createLayoutHelper, so they only touch the current orientation's layout. resetBuzzerUi and
 * resetBuzzer set the two opposite states: a disabled button with buzzing text and a running
 * fader, or an enabled button with open text and no fader.
 */
package com.lorvirio.alarmmobile.android.feature.video.doorbell.ui

import android.view.View
import appresources.R as AppR
import app.ui.binding2.BrireVoBinding
import databinding.IntercomBuzzingPopupBinding
import app.animation.resize.ViewFader

/**
 * Shared by every BrireVoBinding that calls these functions, so only one fader exists at a time;
 * null means no animation is running.
 */
private var buzzer: ViewFader? = null

fun BrireVoBinding.disableCallButton() {
	createLayoutHelper().intercomBuzzView.button.isEnabled = false
}

fun BrireVoBinding.enableCallButton() {
	createLayoutHelper().intercomBuzzView.button.isEnabled = true
}

fun BrireVoBinding.hideCallSecondary() {
	createLayoutHelper().intercomBuzzView.buzzingPopup.visibility = View.GONE
}

fun BrireVoBinding.startBuzzer() {
	// Stops any earlier fader first, so two animations never run on the button at once.
	stopBuzzer()
	val buzzerFab = createLayoutHelper().intercomBuzzView.button
	buzzer = ViewFader(buzzerFab)
	buzzer?.startAnimations()
}

fun BrireVoBinding.resetBuzzerUi() {
	disableCallButton()
	setBuzzingText()
	startBuzzer()
}

fun BrireVoBinding.setBuzzOpenText() {
	createLayoutHelper().intercomBuzzView.text.setText(AppR.string.reader_buzz_open)
}

fun BrireVoBinding.setBuzzingText() {
	createLayoutHelper().intercomBuzzView.text.setText(AppR.string.reader_buzzing)
}

fun BrireVoBinding.showCameraDescription(cameraDescription: String) {
	// A fresh popup binding is bound onto the existing popup view on each call, and the texts are
	// set before the popup becomes visible.
	val popupBinding = IntercomBuzzingPopupBinding.bind(createLayoutHelper().intercomBuzzView.buzzingPopup)
	popupBinding.readerText.text = cameraDescription
	popupBinding.buzzingText.setText(AppR.string.reader_buzzing)

	createLayoutHelper().intercomBuzzView.buzzingPopup.visibility = View.VISIBLE
}

fun BrireVoBinding.stopBuzzer() {
	buzzer?.stopAnimations(false)
	buzzer = null
}

fun BrireVoBinding.resetBuzzer() {
	enableCallButton()
	setBuzzOpenText()
	stopBuzzer()
}

/**
 * Shown only after the stream has ended on a Vimd intercom. setRefreshButton uses the opposite
 * intercom test, so once the stream ends exactly one of the two buttons is shown.
 */
fun BrireVoBinding.setCloseButton(
	hasStreamEnded: Boolean,
	isVimdIntercom: Boolean,
	closeClickListener: View.OnClickListener
) {
	intercomCloseCallButton.apply {
		when {
			hasStreamEnded && isVimdIntercom -> {
				setOnClickListener(closeClickListener)
				visibility = View.VISIBLE
			}

			else -> {
				setOnClickListener(null)
				visibility = View.GONE
			}
		}
	}
}

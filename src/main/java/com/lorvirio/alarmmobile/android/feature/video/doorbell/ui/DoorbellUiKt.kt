/*
 * Extension functions on BrireVoBinding set the doorbell video screen's controls: error states,
 * stream-end buttons, talk and mute buttons, gesture detectors and the pop-up action button. Most
 * of them go through createLayoutHelper, which picks the portrait or landscape button set from the
 * current configuration, so their changes land only on that orientation's views. setTalkButtonText
 * and setFullDuplex write to both layouts directly. bindTalkControls wires the talk controls: it
 * shows the call layout, binds click listeners that forward to DeviceDialogCallbacks, then syncs
 * and restyles the buttons.
 */
package com.lorvirio.alarmmobile.android.feature.video.doorbell.ui

import android.content.res.Configuration
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import appresources.R as AppR
import caregiver.ui.helpers.DeviceDialogCallbacks
import caregiver.ui.helpers.clickFabAndNotify
import com.lorvirio.alarmmobile.android.view.ToggleableFab
import commonresources.R as CommonR
import app.ui.binding2.BrireVoBinding
import app.video.gesture.VideoGestureDetector
import iconresources.R as IconR
import app.doorbell.ui.bindClickListeners
import app.ui.ViewUtils
import app.util2.fadeIn
import app.util2.fadeOut

/**
 * Closes the pop-up FAB only while the screen stays open and video has played. When the screen is
 * finishing, or when nothing played, the FAB is left as it is.
 */
fun BrireVoBinding.stopFabOnFinish(isFinishing: Boolean, hasVideoPlayed: Boolean) {
	if (!isFinishing && hasVideoPlayed) {
		clickFabIfChecked()
	}
}

/**
 * Only half-duplex devices toggle the mic image. With full duplex support, the image keeps
 * whatever visibility it already had.
 */
fun BrireVoBinding.setDuplexVisibility(enabled: Boolean, supportsFullDuplex: Boolean) {
	if (supportsFullDuplex.not()) {
		createLayoutHelper().micImage.isVisible = enabled
	}
}

/**
 * Always shows the error layout and turns off pinch zoom. When showStreamError is false, the text
 * is blanked but the layout stays visible.
 */
fun BrireVoBinding.showStreamError(showStreamError: Boolean, errorMessage: String) {
	streamErrorLayout.visibility = View.VISIBLE
	doorbellVideoContainer.setScaleGestureDetectorEnabled(false)
	this.errorText.text = when {
		showStreamError -> errorMessage
		else -> ""
	}
}

fun BrireVoBinding.updateStreamType(streamType: String, shouldShow: Boolean) = Unit

fun BrireVoBinding.hideCallControls() {
	createLayoutHelper().hideCallLayout()
	createLayoutHelper().overlayButtons.buttonHolderLayout.visibility = View.GONE
}

fun BrireVoBinding.fadeInMainControls(delay: Long) {
	ViewUtils.fadeIn(createLayoutHelper().endCallView.button, delay)
}

fun BrireVoBinding.resetTalkButton() {
	createLayoutHelper().talkButton.reset()
}

fun BrireVoBinding.fadeInTalkControls(delay: Long) {
	ViewUtils.fadeIn(createLayoutHelper().talkButton, delay)
}

fun BrireVoBinding.setTalkButtonText(textId: Int) {
	portraitBrireVoButtonsLayout.talkText.setText(textId)
	landscapeBrireVoButtonsLayout.talkText.setText(textId)
}

fun BrireVoBinding.setGestureListeners(
	doubleTapListener: VideoGestureDetector,
	scaleGestureDetector: ScaleGestureDetector,
	gestureDetector: GestureDetector
) {
	this.doorbellVideoContainer.setDoubleTapListener(doubleTapListener)
	this.doorbellVideoContainer.setScaleGestureDetector(scaleGestureDetector)
	this.doorbellVideoContainer.setGestureDetector(gestureDetector)
}

/**
 * Builds a new wrapper on every call from the current orientation. Only ORIENTATION_LANDSCAPE
 * gives the landscape set; portrait, square or undefined all give the portrait set.
 */
fun BrireVoBinding.createLayoutHelper(): BrireVoButtons {
	return when (root.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
		true -> BrireVoButtons.LandscapeBrireVoButtons(this)
		false -> BrireVoButtons.PortraitBrireVoButtons(this)
	}
}

/**
 * Sets duplex mode on both orientation layouts so a rotation shows the same state. true gives the
 * full duplex label, and false gives the hold-to-talk label.
 */
fun BrireVoBinding.setFullDuplex(isFullDuplex: Boolean) {
	portraitBrireVoButtonsLayout.talkButton.setIsFullDuplex(isFullDuplex)
	landscapeBrireVoButtonsLayout.talkButton.setIsFullDuplex(isFullDuplex)
	val textId =
		when (isFullDuplex) {
			true -> AppR.string.doorbell_full_duplex_talk
			false -> AppR.string.hold_to_talk
		}
	setTalkButtonText(textId)
}

/**
 * Runs in a fixed order: the call layout is shown and listeners are bound before syncTalkButton
 * and resetButtonStyles run. Duplex text is applied last, and only when shouldResetTalkButtonUI is
 * true; otherwise the current label stays.
 */
fun BrireVoBinding.bindTalkControls(
	btnClickListener: DeviceDialogCallbacks,
	pushToTalkListener: PushTalkImageButton.ButtonListener,
	isFullDuplex: Boolean,
	shouldResetTalkButtonUI: Boolean
) {
	createLayoutHelper().showCallLayout()

	bindButtonListeners(btnClickListener, pushToTalkListener)
	createLayoutHelper().syncTalkButton()
	resetButtonStyles()

	if (shouldResetTalkButtonUI) {
		setFullDuplex(isFullDuplex)
	}
}

/**
 * Returns the positive action to its closed state with the access icon, then gives every pop-up
 * row a white rounded background and gray text.
 */
private fun BrireVoBinding.resetButtonStyles() {
	setPositiveButtonState(
		false,
		AppR.drawable.icn_user_control_access,
		AppR.string.doorbell_call_actions
	)

	// If the drawable cannot be loaded, the function returns here. The rows then keep their old
	// style, although the positive button has already been reset.
	val popupBg = ContextCompat.getDrawable(root.context, AppR.drawable.doorbell_sec_sys_btn_bg_white_round_corners) ?: return
	val popupTextColor = ContextCompat.getColor(root.context, CommonR.color.gray_100)
	createLayoutHelper().popUpRows.forEach { it.applyStyle(popupBg, popupTextColor) }
}

private fun BrireVoBinding.bindButtonListeners(
	callbacks: DeviceDialogCallbacks,
	buttonListener: PushTalkImageButton.ButtonListener
) {
	// One wrapper serves all bindings, so every listener goes onto the same orientation's views.
	val bindings = createLayoutHelper()
	bindings.talkButton.buttonListener = buttonListener
	bindings.endCallView.button.setOnClickListener { onTalkClick(callbacks, it) }
	// The toggle listener reports opening as onDialogShown and closing as onDialogCancelled.
	bindings.systemStatusView.button.setOnClickListener(object : ToggleableFab.ToggleClickListener() {
		override fun onOpen(v: View) {
			callbacks.onDialogShown()
		}

		override fun onClose(v: View) {
			callbacks.onDialogCancelled()
		}
	})

	bindings.intercomBuzzView.button.setOnClickListener { onSpeakerClick(callbacks, it) }
	bindings.overlayButtons.twaMuteButton.setOnClickListener { onMuteClick(callbacks, it) }
	bindings.overlayButtons.recordNowButton.setOnClickListener { onCloseClick(callbacks, it) }
	bindings.overlayButtons.stateOfChargeButton.setOnClickListener { onInfoClick(callbacks, it) }
	// The two ints from the associated devices pop-up are forwarded as click coordinates to
	// clickFabAndNotify, together with the system status button.
	bindings.associatedDevicesPopupBinding.bindClickListeners { width, height ->
		onVideoSizeChanged(callbacks, bindings, width, height)
	}
}

private fun onTalkClick(callbacks: DeviceDialogCallbacks, view: View) {
	callbacks.onDialogRetried()
}

private fun onSpeakerClick(callbacks: DeviceDialogCallbacks, view: View) {
	callbacks.onDialogClosed()
}

private fun onMuteClick(callbacks: DeviceDialogCallbacks, view: View) {
	callbacks.onDialogReset()
}

private fun onCloseClick(callbacks: DeviceDialogCallbacks, view: View) {
	callbacks.onDialogDismissed()
}

private fun onInfoClick(callbacks: DeviceDialogCallbacks, view: View) {
	callbacks.onDialogConfirmed()
}

private fun onVideoSizeChanged(
	callbacks: DeviceDialogCallbacks,
	bindings: BrireVoButtons,
	contentClickX: Int,
	contentClickY: Int
) {
	callbacks.clickFabAndNotify(
		contentClickX,
		contentClickY,
		bindings.systemStatusView.button
	)
}

/**
 * Visible only after the stream has ended on a device that is not a Vimd intercom. It mirrors
 * setCloseButton, which covers the Vimd case.
 */
fun BrireVoBinding.setRefreshButton(
	hasStreamEnded: Boolean,
	isVimdIntercom: Boolean,
	refreshClickListener: View.OnClickListener
) {
	refreshButton.apply {
		when {
			hasStreamEnded && isVimdIntercom.not() -> {
				setOnClickListener(refreshClickListener)
				visibility = View.VISIBLE
			}

			else -> {
				setOnClickListener(null)
				visibility = View.GONE
			}
		}
	}
}

/**
 * Visible only while the stream is still running and the device is not a BMX intercom. It hides
 * with INVISIBLE rather than GONE, so the button keeps its space in the layout.
 */
fun BrireVoBinding.setRetryButton(
	hasStreamEnded: Boolean,
	isBMXIntercom: Boolean,
	retryClickListener: View.OnClickListener
) {
	retryButton.apply {
		when {
			hasStreamEnded.not() && isBMXIntercom.not() -> {
				setOnClickListener(retryClickListener)
				visibility = View.VISIBLE
			}

			else -> {
				setOnClickListener(null)
				visibility = View.INVISIBLE
			}
		}
	}
}

/**
 * true gives the speaker-enabled icon with the mute caller description. false gives the disabled
 * icon with the unmute caller description.
 */
fun BrireVoBinding.setMuteIcon(enabled: Boolean) {
	val iconId =
		when (enabled) {
			true -> IconR.drawable.icn_speaker_enable
			false -> IconR.drawable.icn_speaker_disable
		}
	val description =
		when (enabled) {
			true -> root.context.getString(AppR.string.accessibility_doorbell_mute_caller)
			false -> root.context.getString(AppR.string.accessibility_doorbell_unmute_caller)
		}
	createLayoutHelper().overlayButtons.twaMuteButton.setImageDrawable(
		ContextCompat.getDrawable(
			root.context,
			iconId
		)
	)
	createLayoutHelper().overlayButtons.twaMuteButton.contentDescription = description
}

/**
 * Needs all three conditions: an error to show, not an intercom, and not a Nest camera. For
 * example, an error on a Nest camera leaves the button hidden, using INVISIBLE so it keeps its
 * space.
 */
fun BrireVoBinding.setTroubleshootButton(
	showStreamError: Boolean,
	isIntercom: Boolean,
	isNestCamera: Boolean,
	troubleshootClickListener: View.OnClickListener
) {
	troubleshootButton.apply {
		when {
			showStreamError && isIntercom.not() && isNestCamera.not() -> {
				setOnClickListener(troubleshootClickListener)
				visibility = View.VISIBLE
			}

			else -> {
				setOnClickListener(null)
				visibility = View.INVISIBLE
			}
		}
	}
}

/**
 * Ends in showStreamErrorState, which also hides the refresh and troubleshoot buttons.
 */
fun BrireVoBinding.showErrorMessage(errorMessage: String) {
	// Clear the stream type
	updateStreamType("", false)
	// Reset the talk button
	resetTalkButton()
	// Show the stream error layout
	showStreamErrorState(true, errorMessage)
}

// Returns the pop-up row layout for a device control type, or null for other types
fun BrireVoBinding.getControlLayout(type: Int): LinearLayout? {
	// Read once, so every branch comes from the same orientation. Any type not listed returns
	// null.
	val bindings = createLayoutHelper()
	return when (type) {
		18 -> bindings.popUpButtons.arming.button
		73 -> bindings.popUpButtons.doors.button
		36 -> bindings.popUpButtons.garageDoor.button
		108 -> bindings.popUpButtons.intercom.button
		28 -> bindings.popUpButtons.lights.button
		21 -> bindings.popUpButtons.locks.button
		else -> null
	}
}

/**
 * Only VISIBLE counts; INVISIBLE and GONE both return false.
 */
fun BrireVoBinding.isFabVisible(): Boolean {
	return createLayoutHelper().overlayButtons.buttonHolderLayout.visibility == View.VISIBLE
}

/**
 * callOnClick runs the listener set in bindButtonListeners without a touch. It fires only when the
 * FAB is open, so calling this on a closed FAB does nothing.
 */
fun BrireVoBinding.clickFabIfChecked() {
	val toggleableFab = createLayoutHelper().systemStatusView.button
	if (toggleableFab.isOpen()) {
		toggleableFab.callOnClick()
	}
}

/**
 * A holder that is INVISIBLE or GONE fades in; only a VISIBLE one fades out.
 */
fun BrireVoBinding.toggleFadeView() {
	val buttonHolderLayout = createLayoutHelper().overlayButtons.buttonHolderLayout
	if (buttonHolderLayout.visibility == View.VISIBLE) {
		buttonHolderLayout.fadeOut()
	} else {
		buttonHolderLayout.fadeIn()
	}
}

/**
 * Works like showStreamError but also hides the refresh and troubleshoot buttons. It changes only
 * their visibility and leaves their listeners in place.
 */
fun BrireVoBinding.showStreamErrorState(showStreamError: Boolean, errorMessage: String) {
	streamErrorLayout.visibility = View.VISIBLE
	refreshButton.visibility = View.GONE
	troubleshootButton.visibility = View.GONE
	doorbellVideoContainer.setScaleGestureDetectorEnabled(false)
	errorText.text = when {
		showStreamError -> errorMessage
		else -> ""
	}
}

/**
 * With makeContainerInvisible, the hidden container uses INVISIBLE and keeps its space; otherwise
 * it becomes GONE. Either way, the container shows exactly when isPopupVisible is true.
 */
fun BrireVoBinding.setPositiveButtonState(
	isPopupVisible: Boolean,
	positiveDrawableRes: Int,
	positiveTextRes: Int,
	makeContainerInvisible: Boolean = false
) {
	when (makeContainerInvisible) {
		true -> createLayoutHelper().systemStatusView.container.isInvisible = isPopupVisible.not()
		false -> createLayoutHelper().systemStatusView.container.isVisible = isPopupVisible
	}
	setPositiveButtonContent(isPopupVisible, positiveDrawableRes, positiveTextRes)
}

/**
 * While the pop-up is open, the button shows a close icon and the cancel text; otherwise it shows
 * the caller's resources.
 */
fun BrireVoBinding.setPositiveButtonContent(
	isPopupVisible: Boolean,
	positiveDrawableRes: Int,
	positiveTextRes: Int
) {
	val icon = when (isPopupVisible) {
		true -> IconR.drawable.close
		else -> positiveDrawableRes
	}

	val text = when (isPopupVisible) {
		true -> CommonR.string.generic_dialog_cancel
		else -> positiveTextRes
	}

	val bindings = createLayoutHelper()
	bindings.systemStatusView.button.setImageDrawable(ContextCompat.getDrawable(root.context, icon))
	bindings.systemStatusView.text.setText(text)
}

/**
 * When show is true, the content is reset to its closed state and the button fades in with 100L as
 * the delay. When show is false, only the label is hidden and the button keeps its visibility.
 */
fun BrireVoBinding.showPositiveAction(
	show: Boolean,
	positiveDrawableRes: Int,
	positiveTextRes: Int
) {
	val bindings = createLayoutHelper()
	if (show) {
		setPositiveButtonContent(false, positiveDrawableRes, positiveTextRes)
		bindings.systemStatusView.button.visibility = View.VISIBLE
		ViewUtils.fadeIn(bindings.systemStatusView.button, 100L)
	}
	bindings.systemStatusView.text.isVisible = show
}

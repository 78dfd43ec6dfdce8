/*
 * Extension functions on the doorbell video fragment binding that drive its call controls. They
 * show, hide and animate buttons, wire taps to a DoorbellButtonClickListener, and swap icons and
 * labels. Most of them reach the buttons through getButtonWrapper, which picks the landscape or
 * portrait button set from the current configuration on every call, so each change lands on the
 * set for the orientation in effect at that moment. updateButtonConfiguration is the setup entry
 * point: it runs the wrapper setup, listener wiring, push-to-talk update, popup backgrounds and
 * talk button setup, in that order. Popup buttons are tied to device type ids, and
 * getButtonForType maps those same ids back to their buttons.
 */
package com.lorvirio.alarmmobile.android.feature.video.doorbell.ui

import android.content.res.Configuration
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.BrireVoFragmentBinding
import com.lorvirio.alarmmobile.android.feature.video.common.listener.VideoDoubleTapListener
import com.lorvirio.alarmmobile.android.util.animateFadeIn
import com.lorvirio.alarmmobile.android.util.animateFadeOut
import com.lorvirio.alarmmobile.android.util.revealWithAnimation
import com.lorvirio.alarmmobile.android.view.ToggleableFab

fun BrireVoFragmentBinding.revealEndCallButtonWithAnimation(durationMillis: Long) {
    getButtonWrapper().endCallView.button.revealWithAnimation(durationMillis)
}

fun BrireVoFragmentBinding.revealTalkButtonWithAnimation(durationMillis: Long) {
    getButtonWrapper().talkButton.revealWithAnimation(durationMillis)
}

/**
 * When active, the system status button is set to its closed state with the given icon and label,
 * then made visible and revealed over 100 ms. When inactive, the button is left as it is and only
 * its text is hidden, because the text's visibility follows isActive in both cases.
 */
fun BrireVoFragmentBinding.showHideSystemView(
    isActive: Boolean,
    @DrawableRes drawableRes: Int,
    @StringRes textRes: Int
) {
    val buttonWrapper = getButtonWrapper()
    if (isActive) {
        updateSystemButton(false, drawableRes, textRes)
        buttonWrapper.systemStatusView.button.isVisible = true
        buttonWrapper.systemStatusView.button.revealWithAnimation(100)
    }
    buttonWrapper.systemStatusView.text.isVisible = isActive
}

fun BrireVoFragmentBinding.showErrorLayout(
    hasError: Boolean,
    errorMessage: String?
) {
    // The error layout is made visible whatever hasError is; hasError only decides the text, so
    // false clears the message to an empty string. Scale gestures on the video are switched off
    // while this layout shows.
    streamErrorLayout.isVisible = true
    doorbellVideoContainer.setScaleGestureDetectorEnabled(false)
    errorText.text = if (hasError) errorMessage else ""
}

fun BrireVoFragmentBinding.updateRefreshButton(
    showRefresh: Boolean,
    refreshClickListener: View.OnClickListener
) {
    val refreshButton = refreshButton
    // The listener is attached only while the button is shown and cleared when it is hidden, so a
    // hidden button holds no reference to the caller's listener. isVisible false means gone, so
    // the button's space is freed.
    refreshButton.isVisible = if (showRefresh) {
        refreshButton.setOnClickListener(refreshClickListener)
        true
    } else {
        refreshButton.setOnClickListener(null)
        false
    }
}

fun BrireVoFragmentBinding.updateRetryButton(
    isLoading: Boolean,
    isTroubleshooting: Boolean,
    retryClickListener: View.OnClickListener
) {
    val retryButton = retryButton
    // Hidden while loading or troubleshooting, using invisible so the layout keeps its space. The
    // listener is removed in that state so no retry can fire, and it is attached again once both
    // flags are false.
    retryButton.isInvisible = if (isLoading || isTroubleshooting) {
        retryButton.setOnClickListener(null)
        true
    } else {
        retryButton.setOnClickListener(retryClickListener)
        false
    }
}

fun BrireVoFragmentBinding.updateTroubleshootButton(
    showTroubleshoot: Boolean,
    isLoading: Boolean,
    isRetrying: Boolean,
    troubleshootClickListener: View.OnClickListener
) {
    val troubleshootButton = troubleshootButton
    // Shown only when troubleshooting is offered and the screen is neither loading nor retrying.
    // For example, showTroubleshoot true with isRetrying true leaves the button invisible with no
    // listener.
    troubleshootButton.isInvisible = if (showTroubleshoot && !isLoading && !isRetrying) {
        troubleshootButton.setOnClickListener(troubleshootClickListener)
        false
    } else {
        troubleshootButton.setOnClickListener(null)
        true
    }
}

/**
 * Chooses Landscape only for ORIENTATION_LANDSCAPE; portrait, square and undefined configurations
 * all get Portrait. A new wrapper is built on each call, so nothing is cached across rotations.
 */
fun BrireVoFragmentBinding.getButtonWrapper(): DoorbellButtonWrapper =
    if (root.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        DoorbellButtonWrapper.Landscape(this) else DoorbellButtonWrapper.Portrait(this)

fun BrireVoFragmentBinding.showHideDoorbellControlsContainer() {
    val buttonContainer = buttonHolderLayout
    // Toggles on the current visibility. A visible holder fades out and becomes invisible, keeping
    // its space. An invisible or gone holder is made visible before it fades in, so a holder
    // hidden by hideAllButtons also comes back through this call.
    if (buttonContainer.isVisible) {
        buttonHolderLayout.animateFadeOut()
        buttonHolderLayout.isInvisible = true
    } else {
        buttonHolderLayout.isVisible = true
        buttonHolderLayout.animateFadeIn()
    }
}

fun BrireVoFragmentBinding.areControlsVisible(): Boolean = buttonHolderLayout.isVisible

/**
 * Toggles the system status fab first, then reports the popup button with its device type.
 */
private fun DoorbellButtonClickListener.performPopupButtonClick(deviceType: Int, buttonCode: Int, systemButton: ToggleableFab) {
    systemButton.callOnClick()
    // The listener takes buttonCode before deviceType, the reverse of this function's parameters,
    // so the two values swap places on the way through.
    onPopupButtonClicked(buttonCode, deviceType)
}

private fun BrireVoFragmentBinding.setupButtonClickListeners(
    btnClickListener: DoorbellButtonClickListener,
    pushToTalkListener: PushTalkImageButton.ButtonListener
) {
    val buttonWrapper = getButtonWrapper()
    buttonWrapper.talkButton.buttonListener = pushToTalkListener
    buttonWrapper.endCallView.button.setOnClickListener { btnClickListener.onEndButtonClicked() }
    // Open and close taps go to separate callbacks. closeSystemAction and performPopupButtonClick
    // reuse this listener by calling callOnClick on the same fab.
    buttonWrapper.systemStatusView.button.setOnClickListener(object : ToggleableFab.ToggleClickListener() {
        override fun onOpen(v: View) {
            btnClickListener.onOpenSystemButtonClicked()
        }

        override fun onClose(v: View) {
            btnClickListener.onCloseSystemButtonClick()
        }
    })
    videoTwaMuteButton.setOnClickListener { btnClickListener.onSpeakerMuteButtonClicked() }
    videoCameraRecordNowButton.setOnClickListener { btnClickListener.onRecordNowButtonClicked() }
    // Each popup button passes its device type id and button code
    buttonWrapper.popUpButtons.lights.button.setOnClickListener {
        btnClickListener.performPopupButtonClick(
            28,
            2,
            buttonWrapper.systemStatusView.button
        )
    }
    buttonWrapper.popUpButtons.doors.button.setOnClickListener {
        btnClickListener.performPopupButtonClick(
            73,
            3,
            buttonWrapper.systemStatusView.button
        )
    }
    buttonWrapper.popUpButtons.garageDoor.button.setOnClickListener {
        btnClickListener.performPopupButtonClick(
            36,
            4,
            buttonWrapper.systemStatusView.button
        )
    }
    buttonWrapper.popUpButtons.locks.button.setOnClickListener {
        btnClickListener.performPopupButtonClick(
            21,
            1,
            buttonWrapper.systemStatusView.button

        )
    }

    buttonWrapper.popUpButtons.arming.button.setOnClickListener {
        btnClickListener.performPopupButtonClick(
            18,
            201,
            buttonWrapper.systemStatusView.button
        )
    }

    buttonWrapper.popUpButtons.intercom.button.setOnClickListener {
        btnClickListener.performPopupButtonClick(
            108,
            5,
            buttonWrapper.systemStatusView.button
        )
    }
}

/**
 * Puts the system status preview in its collapsed state with the access icon and the call actions
 * text, hiding its container with gone. It then gives every popup button the same white rounded
 * background and gray icon tint.
 */
private fun BrireVoFragmentBinding.updateActionButtonsBackground() {
    updateSystemStatusPreview(
        false,
        R.drawable.icn_user_control_access,
        R.string.doorbell_call_actions
    )
    val backgroundDrawable = ContextCompat.getDrawable(
        root.context, R.drawable.doorbell_sec_sys_btn_bg_white_round_corners
    )
    val iconTint = ContextCompat.getColor(root.context, R.color.gray_100)

    getButtonWrapper().getAllPopUpButtons().forEach {
        it.setBackgroundAndIconTint(backgroundDrawable, iconTint)
    }
}

/**
 * Hides the current orientation's buttons through the wrapper and removes the holder from the
 * layout with gone. The toggle, by contrast, keeps the holder's space with invisible.
 */
fun BrireVoFragmentBinding.hideAllButtons() {
    getButtonWrapper().hideButtons()
    buttonHolderLayout.isGone = true
}

fun BrireVoFragmentBinding.setupTalkButton(isFullDuplex: Boolean) {
    // Duplex mode is set on the talk buttons of both orientations, but the label goes only to the
    // current orientation's talkText. Full duplex shows the full duplex string; otherwise it shows
    // the hold-to-talk string.
    portraitBrireVoButtonsLayout.talkButton.setIsFullDuplex(isFullDuplex)
    landscapeBrireVoButtonsLayout.talkButton.setIsFullDuplex(isFullDuplex)
    getButtonWrapper().talkText.setText(if (isFullDuplex) R.string.doorbell_full_duplex_talk else R.string.hold_to_talk)
}

fun BrireVoFragmentBinding.updateButtonConfiguration(
    btnClickListener: DoorbellButtonClickListener,
    pushToTalkListener: PushTalkImageButton.ButtonListener,
    isFullDuplex: Boolean
) {
    // Click listeners are attached after the wrapper's own configuration, and setupTalkButton runs
    // last. The talk setup depends only on isFullDuplex, so calling this again with a new value
    // relabels the talk button.
    getButtonWrapper().updateButtonConfiguration()
    setupButtonClickListeners(btnClickListener, pushToTalkListener)
    getButtonWrapper().updatePushToTalkButton()
    updateActionButtonsBackground()
    setupTalkButton(isFullDuplex)
}

fun BrireVoFragmentBinding.updateSystemButton(
    isOpen: Boolean,
    @DrawableRes drawableRes: Int,
    @StringRes textRes: Int
) {
    // When open, the passed resources are ignored and the button shows the close icon and the
    // cancel label. For example, isOpen true with the access icon still shows close. When closed,
    // it shows drawableRes and textRes.
    val drawable = if (isOpen) R.drawable.icn_close else drawableRes
    val text = if (isOpen) R.string.cancel else textRes
    val buttonWrapper = getButtonWrapper()
    buttonWrapper.systemStatusView.button.setImageDrawable(
        ContextCompat.getDrawable(
            root.context,
            drawable
        )
    )
    buttonWrapper.systemStatusView.text.setText(text)
}

fun BrireVoFragmentBinding.updateSystemStatusPreview(
    expanded: Boolean,
    @DrawableRes drawableRes: Int,
    @StringRes textRes: Int,
    keepSpace: Boolean = false
) {
    // With keepSpace true, a collapsed container is hidden with invisible so the views around it
    // stay put; the default false uses gone. The button is then set with expanded as its open
    // state.
    if (keepSpace) getButtonWrapper().systemStatusView.container.isInvisible = !expanded
    else getButtonWrapper().systemStatusView.container.isGone = !expanded
    updateSystemButton(expanded, drawableRes, textRes)
}

fun BrireVoFragmentBinding.getButtonForType(type: Int): LinearLayout? {
    val buttonWrapper = getButtonWrapper()
    // Maps a device type id to its popup button
    return when (type) {
        // These ids match the device types passed in setupButtonClickListeners, so 28 returns the
        // lights button in both places. Any other id returns null.
        21 -> buttonWrapper.popUpButtons.locks.button
        73 -> buttonWrapper.popUpButtons.doors.button
        28 -> buttonWrapper.popUpButtons.lights.button
        36 -> buttonWrapper.popUpButtons.garageDoor.button
        108 -> buttonWrapper.popUpButtons.intercom.button
        18 -> buttonWrapper.popUpButtons.arming.button
        else -> null
    }
}

fun BrireVoFragmentBinding.closeToggleableFabIfNeeded(hasError: Boolean, isOpen: Boolean) {
    // Closes only when no error is shown and the caller reports the fab as open.
    if (!hasError && isOpen) closeSystemAction()
}

fun BrireVoFragmentBinding.closeSystemAction() {
    val button = getButtonWrapper().systemStatusView.button
    // Checks the fab's own isOpen before clicking, so a closed fab is not opened by this call. The
    // click runs the listener set in setupButtonClickListeners.
    if (button.isOpen) button.callOnClick()
}

fun BrireVoFragmentBinding.onMicrophoneEnabled(
    enabled: Boolean,
    isLocal: Boolean
) {
    // Only remote microphone changes update the mic image. Local ones are ignored, so isLocal true
    // leaves the image as it is.
    if (!isLocal) getButtonWrapper().micImage.isVisible = enabled
}

fun BrireVoFragmentBinding.updateSpeakerButton(enabled: Boolean) {
    // With enabled true, the button shows the sound icon and the mute-caller description, so the
    // description names what the next tap does. With false, it shows the muted icon and the unmute
    // description.
    videoTwaMuteButton.setImageDrawable(
        ContextCompat.getDrawable(
            root.context,
            if (enabled) R.drawable.icn_sound else R.drawable.icn_sound_off
        )
    )
    videoTwaMuteButton.contentDescription = root.context.getString(
        if (enabled) R.string.accessibility_doorbell_mute_caller
        else R.string.accessibility_doorbell_unmute_caller
    )
}

fun BrireVoFragmentBinding.setGestureListeners(
    doubleTapListener: VideoDoubleTapListener,
    scaleGestureDetector: ScaleGestureDetector,
    gestureDetector: GestureDetector
) {
    // All three listeners go on the video container; showErrorLayout later turns off its scale
    // gesture detection.
    with(doorbellVideoContainer) {
        setDoubleTapListener(doubleTapListener)
        setScaleGestureDetector(scaleGestureDetector)
        setGestureDetector(gestureDetector)
    }
}

fun BrireVoFragmentBinding.showDebugStreamType(
    streamType: String,
    showDebugInfo: Boolean
) {
}

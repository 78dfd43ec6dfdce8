/*
 * Drives the live video overlay by building a restart popup, a troubleshoot panel and a privacy
 * overlay on one shared layout, and by binding the popup and not-supported views. It switches
 * among these views as player state or messages change. Each show method first clears the other
 * views with hideOverlayViews and hides the popup, then shows its own view and sets the layout
 * background. Every sub-controller reports clicks to the same OverlayListener.
 */
package app.livevideo

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import app.camera2.LiveVideoWrapperConfig
import app.camera2.PlayerState
import app.camera2.TroubleshootLayoutConfig
import app.layout.ViewHolderFactory
import app.resources2.ColorResources
import app.ui.binding2.TvNotSupportedBinding
import app.ui.binding2.VideoOverlayPopupBinding
import app.ui.cameraoverlay.OpenButtonState
import app.ui.ViewUtils
import app.util4.Logger2

@StabilityInferred(parameters = 0)
class LiveVideoOverlayController(
    parent: ViewGroup,
    listener: OverlayListener,
    wrapperConfig: LiveVideoWrapperConfig
) {
    /**
     * Chooses the layout from the combo-player flag; every other member here is built on
     * adapter.layout.
     */
    private val adapter = LiveVideoOverlayBindingAdapter(parent, wrapperConfig.isMVTUComboPlayer)

    /**
     * Restart popup, driven by setOverlayState; its listener is set at creation.
     */
    private val popupController = adapter.layout?.let {
        RestartOverlayController(
            it,
            wrapperConfig.isCompact,
            wrapperConfig.isMVTUComboPlayer,
            wrapperConfig.cameraName
        ).apply {
            setListener(listener)
        }
    }

    /**
     * Troubleshoot panel with buttons and a message, shown by showOverlay and showInfoMessage.
     */
    private val lowerController = adapter.layout?.let {
        TroubleshootOverlayController(it, wrapperConfig).apply {
            setListener(listener)
        }
    }

    /**
     * In compact mode this hides the privacy text and button.
     */
    private val privacyController = adapter.layout?.let {
        PrivacyOverlayView(it, wrapperConfig.isCompact).apply {
            setListener(listener)
        }
    }

    private val adtTextBinding = adapter.layout?.let { TvNotSupportedBinding.bind(it) }

    private val popupBinding = adapter.layout?.let { VideoOverlayPopupBinding.bind(it) }

    val layout: ConstraintLayout?
        get() = adapter.layout

    /**
     * Clears the background to transparent and hides the popup text, popup image and not-supported
     * text. The sub-controllers are untouched; resetOverlays handles those.
     */
    fun hideOverlayViews() {
        adapter.layout?.let {
            ViewUtils.setBackgroundColorRes(
                it,
                ColorResources.transparent
            )
        }
        popupBinding?.videoOverlayPopupMessageText?.visibility = View.GONE
        popupBinding?.videoOverlayPopupImage?.visibility = View.GONE
        adtTextBinding?.tvNotSupported?.visibility = View.GONE
    }

    /**
     * The privacy overlay is left as it is.
     */
    fun resetOverlays() {
        popupController?.hide()
        lowerController?.hide()
    }

    /**
     * True if the privacy overlay, the popup or the troubleshoot panel is visible; a missing
     * controller counts as not visible through the == true checks.
     */
    fun isOverlayShowing(): Boolean {
        return if (isPrivacyOverlayShowing()) {
            true
        } else if (popupController?.isVisible() == true) {
            true
        } else if (lowerController?.isVisible() == true) {
            true
        } else {
            false
        }
    }

    fun isPrivacyOverlayShowing(): Boolean {
        return privacyController?.isPrivacyOverlayVisible() == true
    }

    fun setPrivacyState(state: OpenButtonState) {
        privacyController?.setPrivacyOverlayState(state)
    }

    fun setPopupText(@StringRes res: Int) {
        popupBinding?.videoOverlayPopupMessageText?.setText(res)
    }

    fun setPopupImage(@DrawableRes res: Int) {
        popupBinding?.videoOverlayPopupImage?.setImageResource(res)
    }

    fun setPopupImageVisible(isVisible: Boolean) {
        Logger2.logVerbose("[WebRTC] setVideoOverlayPopupImageVisibility with isVisible=$isVisible")
        popupBinding?.videoOverlayPopupImage?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setPopupTextVisible(isVisible: Boolean) {
        popupBinding?.videoOverlayPopupMessageText?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Clears every other overlay before showing the message. With isAdt the text gets a
     * transparent background and white text; otherwise its colors stay as they were.
     */
    fun showAdtMessage(@StringRes res: Int, isAdt: Boolean) {
        resetOverlays()
        hideOverlayViews()
        adtTextBinding?.run {
            tvNotSupported.visibility = View.VISIBLE
            tvNotSupported.setText(res)
            if (isAdt) {
                tvNotSupported.setBackgroundColor(
                    tvNotSupported.resources.getColor(
                        ColorResources.transparent,
                        tvNotSupported.context.theme
                    )
                )
                tvNotSupported.setTextColor(
                    tvNotSupported.resources.getColor(
                        ColorResources.white,
                        tvNotSupported.context.theme
                    )
                )
            }
        }
    }

    /**
     * A false hideTroubleshootButton leaves the secondary button as it was. An empty
     * infoMessageOverride calls resetMessage instead of setting blank text.
     */
    fun showOverlay(config: TroubleshootLayoutConfig) {
        hideOverlayViews()
        popupController?.hide()
        lowerController?.showWithOrientation(config.areButtonsVertical)

        if (config.hideTroubleshootButton) {
            lowerController?.hideSecondaryButton()
        }
        if (config.infoMessageOverride.isEmpty()) {
            lowerController?.resetMessage()
        } else {
            lowerController?.setMessage(config.infoMessageOverride)
        }
        adapter.layout?.let {
            ViewUtils.setBackgroundColorRes(it, ViewHolderFactory.getBackgroundColor())
        }
    }

    /**
     * Like showOverlay, but shows the panel with its buttons hidden, so only the message remains.
     */
    fun showInfoMessage(infoMessageOverride: String) {
        hideOverlayViews()
        popupController?.hide()
        lowerController?.show()
        lowerController?.hideButtons()
        if (infoMessageOverride.isEmpty()) {
            lowerController?.resetMessage()
        } else {
            lowerController?.setMessage(infoMessageOverride)
        }
        adapter.layout?.let {
            ViewUtils.setBackgroundColorRes(it, ViewHolderFactory.getBackgroundColor())
        }
    }

    /**
     * The troubleshoot panel is always hidden and the background defaults to transparent; only
     * StoppedState uses the factory background color. For example, LoadingState shows the popup
     * over a transparent background.
     */
    fun setOverlayState(state: PlayerState) {
        hideOverlayViews()
        lowerController?.hide()
        @ColorRes var color = ColorResources.transparent
        when (state) {
            PlayerState.IdleState -> popupController?.hide()
            PlayerState.LoadingState -> popupController?.show()
            PlayerState.PlayingState -> popupController?.dismiss()
            PlayerState.StoppedState -> {
                popupController?.hideAndShowControls()
                color = ViewHolderFactory.getBackgroundColor()
            }
        }
        adapter.layout?.let { ViewUtils.setBackgroundColorRes(it, color) }
    }

    // region OverlayListener
    interface OverlayListener {
        fun onMainButtonClicked()
        fun onCancelClicked()
        fun onPrivacyOverlayClicked()
        fun onRetryClicked()
        fun onCloseClicked()
        fun onMuteClicked()
        fun onDismissed()
    }

    // endregion OverlayListener
}

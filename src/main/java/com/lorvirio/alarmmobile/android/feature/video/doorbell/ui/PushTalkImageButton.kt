package com.lorvirio.alarmmobile.android.feature.video.doorbell.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.compose.runtime.internal.StabilityInferred
import compat.ContextColors
import icons.IconResources
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.ui.doorbell.MicButtonState

/**
 * An [AppCompatImageButton] for communicating with doorbells. In full duplex mode (see [setIsFullDuplex])
 * a click toggles talking: the first click calls [ButtonListener.onTalkStart], after that
 * [ButtonListener.onMuteChanged] is called when unmuting and [ButtonListener.onTalkStop] when muting.
 * Otherwise it calls [ButtonListener.onPressStart] when the button is pressed and
 * [ButtonListener.onTalkRelease] when the button is released.
 */

@StabilityInferred(parameters = 0)
class PushTalkImageButton : AppCompatImageButton, View.OnTouchListener, View.OnClickListener {
    /**
     * Every constructor starts in push-to-talk mode with the touch listener attached.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Starts muted so that the first full-duplex click unmutes.
     */
    private var muted: Boolean = true
    private var talkActive: Boolean = false
    private var nonDoorbell: Boolean = false
    private var fullDuplex: Boolean = false

    var buttonListener: ButtonListener? = null

    private fun init() {
        setIsFullDuplex(false)
    }

    fun setIsFullDuplex(isFullDuplex: Boolean) {
        fullDuplex = isFullDuplex
        // Both listeners are cleared first so only the current mode's listener stays attached: a
        // click listener in full duplex, a touch listener otherwise.
        setOnClickListener(null)
        setOnTouchListener(null)
        if (isFullDuplex) {
            refreshAppearance()
            setOnClickListener(this)
        } else {
            applyDefaultAppearance()
            setOnTouchListener(this)
        }
    }

    fun setNonDoorbell(nonDoorbell: Boolean) {
        this.nonDoorbell = nonDoorbell
    }

    /**
     * Worked sequence from muted = true, talkActive = false. The first call gives onTalkStart,
     * then onMuteChanged(true), and leaves the button unmuted. The second gives onTalkStop and
     * leaves it muted. The third gives onMuteChanged(false). talkActive is never cleared here, so
     * onTalkStart fires only once until reset.
     */
    private fun toggleTalk() {
        var talkStarted = false
        if (!talkActive) {
            buttonListener?.onTalkStart()
            talkActive = true
            talkStarted = true
        }

        if (muted) {
            buttonListener?.onMuteChanged(talkStarted)
        } else {
            buttonListener?.onTalkStop()
        }
        // always flip the muted flag
        muted = !muted
        refreshAppearance()
    }

    /**
     * Returning true consumes the event, so the view's own click handling does not run for handled
     * actions.
     */
    private fun handleTouch(event: MotionEvent?): Boolean {
        return if (event != null && event.action == MotionEvent.ACTION_DOWN && !fullDuplex) {
            // When not in full duplex mode, call onPressRequested if we are not allowed to talk.
            val listener = buttonListener
            if (listener != null && !listener.isTalkAllowed()) {
                listener.onPressRequested()
            } else {
                buttonListener?.onPressStart()
            }
            true
        } else if (event != null && event.action == MotionEvent.ACTION_UP || event != null && event.action == MotionEvent.ACTION_CANCEL) {
            val listener = buttonListener
            // If talking was still not allowed, no release is reported. This matches DOWN, which
            // reported onPressRequested instead of onPressStart.
            if (listener != null && listener.isTalkAllowed()) {
                if (fullDuplex) {
                    toggleTalk()
                } else {
                    listener.onTalkRelease()
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * contentDescription describes the current state, while text announces the next action.
     */
    private fun updateIconAndAnnounce(
        @DrawableRes icon: Int,
        @ColorRes iconColor: Int,
        @DrawableRes iconBackground: Int,
        @StringRes contentDescription: Int,
        @StringRes text: Int
    ) {
        applyAppearance(icon, iconColor, iconBackground, contentDescription)
        context.getString(text).let {
            announceForAccessibility(it)
        }
    }

    private fun applyAppearance(
        @DrawableRes icon: Int,
        @ColorRes iconColor: Int,
        @DrawableRes iconBackground: Int,
        @StringRes contentDescription: Int
    ) {
        setImageDrawable(ContextColors.getDrawable(context, icon))
        imageTintList = ColorStateList.valueOf(ContextColors.getColor(context, iconColor))
        background = ContextColors.getDrawable(context, iconBackground)
        setContentDescription(context.resources.getString(contentDescription))
        // Tracks the mode so the button is only clickable while the click listener is the one
        // attached.
        isClickable = fullDuplex
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private fun applyDefaultAppearance() {
        if (nonDoorbell) {
            // Set push to talk button appearance.
            applyAppearance(IconResources.icn_mic,
                ColorResources.green,
                DrawableResources.background_doorbell_mic_mute,
                StringResources.accessibility_doorbell_hold_to_talk)
        } else {
            applyAppearance(IconResources.icn_mic,
                ColorResources.white,
                DrawableResources.background_doorbell_talk,
                StringResources.accessibility_doorbell_hold_to_talk)
        }
    }

    /**
     * Reflects appropriate look depending on muted state. Always announces the next action for accessibility.
     */
    private fun refreshAppearance() {
        // Set appearance based on what the next action will be (ie, if we're muted and show the button, the next action
        // will be to unmute, so we show the unmute icon).
        if (!talkActive) {
            if (nonDoorbell) {
                // Set push to talk button appearance and content description not as toggle.
                updateIconAndAnnounce(IconResources.icn_mic,
                    ColorResources.green,
                    DrawableResources.background_doorbell_mic_mute,
                    StringResources.accessibility_doorbell_muted,
                    StringResources.accessibility_doorbell_unmute)
            } else {
                updateIconAndAnnounce(DrawableResources.icn_feature_contact, ColorResources.white,
                    DrawableResources.background_doorbell_talk, StringResources.accessibility_doorbell_muted,
                    StringResources.accessibility_doorbell_unmute)
            }
        } else {
            if (muted) {
                updateIconAndAnnounce(DrawableResources.icn_mic_muted, ColorResources.black,
                    DrawableResources.background_doorbell_mic_mute, StringResources.accessibility_doorbell_muted,
                    StringResources.accessibility_doorbell_unmute)
            } else {
                updateIconAndAnnounce(IconResources.icn_mic, ColorResources.white,
                    DrawableResources.background_doorbell_mic_unmute,
                    StringResources.accessibility_doorbell_unmuted,
                    StringResources.accessibility_doorbell_mute)
            }
        }
    }

    fun reset(){
        talkActive = false
        muted = true
        fullDuplex = false
    }

    /**
     * Takes effect only while talk is inactive. Once talkActive is true, later calls are ignored
     * until reset. Passing enabled = true leaves the button unmuted.
     */
    fun setTalkEnabled(enabled: Boolean) {
        if (!talkActive) {
            talkActive = true
            muted = !enabled
            refreshAppearance()
        }
    }

    /**
     * The icon is always the mic, and no text is announced. Clickability still follows fullDuplex.
     */
    fun applyButtonState(openEyeStreamPttButtonState: MicButtonState) {
        applyAppearance(IconResources.icn_mic,
            openEyeStreamPttButtonState.micIconColor,
            openEyeStreamPttButtonState.micIconBackground,
            openEyeStreamPttButtonState.micActionRes)
    }

    /**
     * Does nothing for a non-doorbell button. Only muted and talkActive are copied. This button
     * keeps its own fullDuplex mode and picks the appearance for that mode.
     */
    fun copyStateFrom(otherButton: PushTalkImageButton) {
        if (!nonDoorbell) {
            muted = otherButton.muted
            talkActive = otherButton.talkActive
            if (fullDuplex) {
                refreshAppearance()
            } else {
                applyDefaultAppearance()
            }
        }
    }

    interface ButtonListener {
        /**
         * Returns true when the talk method should be allowed
         */
        fun isTalkAllowed(): Boolean

        /**
         * Notifies the listener that the user has pressed and held the button and the talk
         * should be started.
         */
        fun onPressStart()

        /**
         * Notifies the listener that the user has released the button and the talk
         * should end.
         */
        fun onTalkRelease()

        /**
         * Signals to the listener that talk has been disengaged.
         */
        fun onTalkStop()

        /**
         * Signals to the listener that talk must be explicitly engaged.
         */
        fun onTalkStart()

        /**
         * Called when full duplex mode. Signals to the listener that mute has been engaged/disengaged.
         */
        fun onMuteChanged(callWasPressed: Boolean)

        /**
         * Called when the talk is requested while talking is not allowed.
         */
        fun onPressRequested()
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return handleTouch(event)
    }

    /**
     * A click while talking is not allowed only reports onPressRequested and leaves muted and
     * talkActive unchanged.
     */
    override fun onClick(p0: View?) {
        val listener = buttonListener
        if (listener != null && !listener.isTalkAllowed()) {
            listener.onPressRequested()
        } else {
            toggleTalk()
        }
    }
}

/*
 * A tintable image button that toggles downstream audio, taking its icon, alpha, visibility,
 * content description and accessibility behaviour from the current SoundToggleState. A tap while
 * muted calls onConfirm and switches to unmuted. A tap while unmuted calls onCancel and switches
 * back, and the disabled and gone states ignore taps. The optional container gets the visibility
 * as its tag on each setState.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lorvirio.alarmmobile.commonui.view.TintableImageView
import debounce.ActionCallbacks
import video.controls.SoundToggleState

class DownstreamAudioButton @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TintableImageView(context, attrs, defStyleAttr), View.OnClickListener {

    // The MutedState default is replaced at once by init, so a new button starts in
    // GoneSoundState.
    private var state: SoundToggleState = SoundToggleState.MutedState
    private var listener: ActionCallbacks? = null
    private var buttonContainer: View? = null

    fun setButtonListener(
        btnListener: ActionCallbacks,
        btnContainer: View?
    ) {
        listener = btnListener
        buttonContainer = btnContainer
    }

    init {
        // buttonContainer is still null here, so the container tag is written only by setState
        // calls made after setButtonListener.
        setState(SoundToggleState.GoneSoundState)
        setOnClickListener(this)
    }

    fun setState(newState: SoundToggleState) {
        setImageResource(newState.buttonIcon)
        state = newState
        setAlpha(newState.buttonAlpha)
        setVisibility(newState.buttonVisibility)
        buttonContainer?.setTag(newState.buttonVisibility)
        // A state without a content description leaves the previous description in place.
        newState.contentDescription?.let { contentDescription = context.getString(it) }
        accessibilityDelegate = if (newState.ignoreTalkbackActionDescription) NonClickableDelegate() else DefaultAccessibilityDelegate()
    }

    override fun onClick(v: View?) {
        when (state) {
            SoundToggleState.MutedState -> {
                listener?.onConfirm()
                setState(SoundToggleState.UnmutedState)
            }
            SoundToggleState.UnmutedState -> {
                listener?.onCancel()
                setState(SoundToggleState.MutedState)
            }
            SoundToggleState.AudioDisabledState -> {
                // no-op
            }
            SoundToggleState.GoneSoundState -> {
                // no-op
            }
        }
    }

    private class DefaultAccessibilityDelegate : View.AccessibilityDelegate()

    // Applied when the state asks TalkBack to ignore the action: it strips the click action and
    // marks the node not clickable, though the tap listener stays attached.
    private class NonClickableDelegate : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
            info.isClickable = false
        }
    }
}

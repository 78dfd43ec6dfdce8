/*
 * An image button that shows play or pause and reports taps to a StateCallbacks listener, with
 * icon and content description taken from the current PlayPauseButtonState. showPlaying and
 * showPaused change the state without notifying the listener. A tap notifies first, then moves to
 * the state's nextState.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import debounce.StateCallbacks
import video.controls.PlayPauseButtonState

class PlayPauseButton @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr), View.OnClickListener {

    // init applies this same PlayState so the icon and description match before any outside call.
    private var state: PlayPauseButtonState = PlayPauseButtonState.PlayState
    private var listener: StateCallbacks? = null

    init {
        setState(PlayPauseButtonState.PlayState)
        setOnClickListener(this)
    }

    fun setButtonListener(btnListener: StateCallbacks) {
        listener = btnListener
    }

    private fun setState(newState: PlayPauseButtonState) {
        setImageResource(newState.buttonIcon)
        state = newState
        contentDescription = context.getString(newState.contentDescription)
    }

    fun showPlaying() {
        setState(PlayPauseButtonState.PauseState)
    }

    fun showPaused() {
        setState(PlayPauseButtonState.PlayState)
    }

    override fun onClick(v: View?) {
        when (state) {
            PlayPauseButtonState.PlayState -> {
                listener?.onError()
                setState(state.nextState())
            }
            PlayPauseButtonState.PauseState -> {
                listener?.onLoading()
                setState(state.nextState())
            }
            // ResumeState only notifies onSuccess and keeps its state, unlike the other two
            // branches.
            PlayPauseButtonState.ResumeState -> listener?.onSuccess()
        }
    }
}

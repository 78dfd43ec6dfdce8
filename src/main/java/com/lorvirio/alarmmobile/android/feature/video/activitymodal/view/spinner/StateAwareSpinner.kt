package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.spinner

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSpinner

import ui.list2.SelectableListAdapter

/**
 * A spinner that also provides open and close state events.
 */
class StateAwareSpinner : AppCompatSpinner {

    private var listener: SpinnerEventsListener? = null

    /** Flag set when the spinner has been clicked open, cleared once window focus returns */
    private var expectingSelection: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        // When the popup closes, window focus comes back to the spinner; focus changes without a
        // prior click are ignored.
        if (expectingSelection && hasWindowFocus) {
            notifyFocusGained()
        }
    }

    override fun performClick(): Boolean {
        // Super runs first, so the popup is already showing when the listener hears of the click.
        val b = super.performClick()
        notifyClicked()
        return b
    }

    /** Sets the selection by an object reference */
    fun setElementSelection(element: Any) {
        // Does nothing with any other adapter. The cast is repeated because the adapter property
        // cannot be smart-cast.
        if (adapter is SelectableListAdapter<*>) {
            setSelection((adapter as SelectableListAdapter<*>).indexOfItem(element), false)
        }
    }

    /** Sets a [SpinnerEventsListener] */
    fun setStateListener(onSpinnerEventsListener: SpinnerEventsListener) {
        listener = onSpinnerEventsListener
    }

    /** Calls [SpinnerEventsListener] when the spinner is closed */
    private fun notifyFocusGained() = listener?.onSpinnerFocused().also {
        expectingSelection = false
    }

    /** Calls [SpinnerEventsListener] when the spinner is opened */
    private fun notifyClicked() = listener?.onSpinnerClicked().also {
        expectingSelection = true
    }

    /**
     * A listener for a simple opened and closed state.
     */
    interface SpinnerEventsListener {

        /**
         * The spinner has been opened.
         */
        fun onSpinnerClicked()

        /**
         * The spinner has been closed
         */
        fun onSpinnerFocused()
    }
}

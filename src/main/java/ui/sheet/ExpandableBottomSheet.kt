/*
 * Wraps the container's BottomSheetBehavior and swaps two child views by cross-fading as the
 * sheet's state changes, then notifies an optional listener. User drags and calls to expand or
 * collapse both end up in the onStateChanged callback, which keeps state in step with the
 * behavior.
 */
package ui.sheet

import android.view.View
import app.ui.TextBlinkUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet that shows [collapsedBottomSheet] while collapsed and [expandedBottomSheet] otherwise.
 */
class ExpandableBottomSheet(
    bottomSheetContainer: View,
    private val expandedBottomSheet: View,
    private val collapsedBottomSheet: View,
    expanded: Boolean
) {

    private val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheetContainer)

    /**
     * Starts as the constructor's expanded or collapsed choice, then holds the last state the
     * callback saw, including transient ones such as dragging or settling; only this class writes
     * it.
     */
    @BottomSheetBehavior.State var state: Int
        private set

    var listener: StateListener? = null

    init {
        state = if (expanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        behavior.state = state
        // Exactly one of the two views is visible at start, matching the initial state.
        collapsedBottomSheet.visibility = if (state == BottomSheetBehavior.STATE_COLLAPSED) View.VISIBLE else View.GONE
        expandedBottomSheet.visibility = if (state != BottomSheetBehavior.STATE_COLLAPSED) View.VISIBLE else View.GONE

        // Tapping the collapsed view calls expand, which acts only while the behavior is
        // collapsed.
        collapsedBottomSheet.setOnClickListener { onCollapsedClick(it) }

        behavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // Skips the fade when the expanded view is already shown, so a drag from
                        // collapsed to expanded fades only once.
                        if (expandedBottomSheet.visibility == View.GONE) {
                            TextBlinkUtils.crossFade(expandedBottomSheet, collapsedBottomSheet, View.GONE, 100)
                        }
                        listener?.onExpanded()
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // Unlike expansion, collapsing always fades without checking visibility.
                        TextBlinkUtils.crossFade(collapsedBottomSheet, expandedBottomSheet, View.GONE, 100)
                        listener?.onCollapsed()
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        // state still holds the previous value here, so only a drag starting from
                        // collapsed brings in the expanded view; a drag from expanded leaves views
                        // as they are.
                        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                            TextBlinkUtils.crossFade(expandedBottomSheet, collapsedBottomSheet, View.GONE, 100)
                        }
                    }
                    else -> {}
                }
                // Updated after the branches so they can compare against the previous state.
                state = newState
            }
        })
    }

    private fun onCollapsedClick(it: View) {
        expand()
    }

    fun collapse() {
        // Acts only from expanded; calls while dragging or settling are ignored.
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    fun expand() {
        if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Starts the fade right away rather than waiting for the behavior's callback.
            TextBlinkUtils.crossFade(expandedBottomSheet, collapsedBottomSheet, View.GONE, 100)
        }
    }

    /**
     * Notified only for settled expanded and collapsed states, never for dragging or settling.
     */
    interface StateListener {
        fun onExpanded()

        fun onCollapsed()
    }
}

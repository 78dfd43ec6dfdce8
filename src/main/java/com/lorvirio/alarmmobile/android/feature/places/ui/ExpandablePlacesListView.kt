/*
 * Animates a places panel between collapsed, halfway and fully expanded layouts by rewriting
 * ConstraintSet links between views from a PlacesFragmentBinding. setBinding must run first: it
 * stores the binding, applies the requested starting state and builds the swipe listener that
 * later steps the state up or down. Each state method clones the current constraints, starts a
 * delayed transition so the change animates, relinks placesText, placesRecycler and
 * manageLocationSettings, applies the set and records the new state. Portrait uses all three
 * states, while landscape uses only collapsed and fully expanded.
 */
package com.lorvirio.alarmmobile.android.feature.places.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.ui.binding2.PlacesFragmentBinding

class ExpandablePlacesListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class ViewState {
        COLLAPSED, HALFWAY_EXPANDED, FULLY_EXPANDED
    }

    /**
     * Stays null until a state method first runs. It is set even when binding is null, and in that
     * case the cloned layout is reapplied unchanged.
     */
    var state: ViewState? = null
        private set
    private var binding: PlacesFragmentBinding? = null
    /**
     * Created in setBinding right after binding is stored; setExpandable reads it only when
     * binding is non-null, so a call made before setBinding does nothing instead of failing.
     */
    private lateinit var onSwipeTouchListener: OnSwipeTouchListener

    /**
     * Ties placesText's top to the top guideline and pins manageLocationSettings to the parent
     * bottom, so the recycler's bottom ends just above the settings row.
     */
    private fun applyFullyExpandedConstraints() {
        val constraints = ConstraintSet()
        constraints.clone(this)
        // Must run before applyTo so the transition sees the old layout and animates to the new
        // one.
        TransitionManager.beginDelayedTransition(this)
        binding?.let { binding ->
            with(constraints) {
                // extend/make visible recycler view of places
                clear(binding.placesText.id, ConstraintSet.BOTTOM)
                connect(binding.placesText.id, ConstraintSet.TOP, binding.topGuideline.id, ConstraintSet.BOTTOM)
                clear(binding.manageLocationSettings.id, TOP)
                connect(binding.manageLocationSettings.id, BOTTOM, PARENT_ID, BOTTOM)
                connect(binding.placesRecycler.id, ConstraintSet.BOTTOM, binding.manageLocationSettings.id, ConstraintSet.TOP)
            }
        }
        constraints.applyTo(this)
        state = ViewState.FULLY_EXPANDED
    }

    /**
     * Hangs manageLocationSettings below the recycler, whose bottom is tied to the parent bottom.
     * placesText is not touched here, so it keeps whatever anchor the previous state gave it.
     */
    fun setCollapsed() {
        val constraints = ConstraintSet()
        constraints.clone(this)
        TransitionManager.beginDelayedTransition(this)
        binding?.let { binding ->
            with(constraints) {
                // clear and hide recycler view of places
                clear(binding.manageLocationSettings.id, ConstraintSet.BOTTOM)
                connect(binding.placesRecycler.id, ConstraintSet.BOTTOM, PARENT_ID, BOTTOM)
                connect(binding.manageLocationSettings.id, TOP, binding.placesRecycler.id, ConstraintSet.BOTTOM)
            }
        }
        constraints.applyTo(this)
        state = ViewState.COLLAPSED
    }

    /**
     * startTransitionFun runs when the animation starts, not when this call returns, and the swipe
     * handlers pass none. Here placesText's bottom is tied to the middle guideline instead of its
     * top to the top guideline.
     */
    fun setHalfwayExpanded(startTransitionFun: (() -> Unit)? = null) {
        val constraints = ConstraintSet()
        constraints.clone(this)
        val transition: TransitionSet = AutoTransition()
        transition.addListener(object : Transition.TransitionListener {

            override fun onTransitionStart(transition: Transition) {
                startTransitionFun?.invoke()
            }

            override fun onTransitionEnd(transition: Transition) {}

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}

        })
        TransitionManager.beginDelayedTransition(this, transition)
        binding?.let { binding ->
            with(constraints) {
                // shorten recycler view of places
                clear(binding.placesText.id, TOP)
                connect(binding.placesText.id, BOTTOM, binding.middleGuideline.id, BOTTOM)
                clear(binding.manageLocationSettings.id, TOP)
                connect(binding.manageLocationSettings.id, BOTTOM, PARENT_ID, BOTTOM)
                connect(binding.placesRecycler.id, BOTTOM, binding.manageLocationSettings.id, TOP)
            }
        }
        constraints.applyTo(this)
        state = ViewState.HALFWAY_EXPANDED
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setBinding(layoutBinding: PlacesFragmentBinding, setViewState: ViewState) {
        this.binding = layoutBinding
        // Orientation is read once here and captured by the swipe listener, so later swipes do not
        // check it again.
        val isLandscapeMode = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isLandscapeMode) {
            // Landscape
            when (setViewState) {
                ViewState.COLLAPSED -> setCollapsed()
                ViewState.FULLY_EXPANDED,
                ViewState.HALFWAY_EXPANDED -> {
                    // Landscape has no halfway layout, so a halfway request opens the panel fully.
                    applyFullyExpandedConstraints()
                }
            }
        } else { // Portrait
            when (setViewState) {
                ViewState.COLLAPSED -> setCollapsed()
                ViewState.FULLY_EXPANDED,
                ViewState.HALFWAY_EXPANDED -> setHalfwayExpanded()
            }
        }
        // Portrait example: from COLLAPSED a swipe up gives HALFWAY_EXPANDED and a second gives
        // FULLY_EXPANDED, and swiping down walks back the same way. In landscape, COLLAPSED and
        // FULLY_EXPANDED swap directly, and a HALFWAY_EXPANDED state set through the public
        // setHalfwayExpanded ignores both swipes.
        onSwipeTouchListener = object : OnSwipeTouchListener(context) {
            override fun onSwipeBottom() {
                if (isLandscapeMode) {
                    // handle landscape differently
                    if (state == ViewState.FULLY_EXPANDED)
                        setCollapsed()
                } else {
                    // step one state down for swipe events
                    if (state == ViewState.FULLY_EXPANDED)
                        setHalfwayExpanded()
                    else if (state == ViewState.HALFWAY_EXPANDED)
                        setCollapsed()
                }
            }

            override fun onSwipeTop() {
                if (isLandscapeMode) {
                    // handle landscape differently
                    if (state == ViewState.COLLAPSED)
                        applyFullyExpandedConstraints()
                } else {
                    // step one state up for swipe events
                    if (state == ViewState.COLLAPSED)
                        setHalfwayExpanded()
                    else if (state == ViewState.HALFWAY_EXPANDED)
                        applyFullyExpandedConstraints()
                }
            }
        }

        // start by enabling expand/collapse touch controls
        setExpandable(true)

    }

    /**
     * Does nothing until setBinding has run. Turning it on shows the drag bar and gives both the
     * bar and the rounded background the swipe listener; turning it off hides the bar and removes
     * its listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setExpandable(expandable: Boolean) {
        binding?.let { binding ->
            if (expandable) {
                binding.dragBar.visibility = View.VISIBLE
                binding.dragBar.setOnTouchListener(onSwipeTouchListener)
                binding.backgroundRounded.setOnTouchListener(onSwipeTouchListener)
            } else {
                binding.dragBar.visibility = View.INVISIBLE
                binding.dragBar.setOnTouchListener(null)
                // swipe listener without swipe handling
                binding.backgroundRounded.setOnTouchListener(object : OnSwipeTouchListener(context) {})
            }
        }
    }
}

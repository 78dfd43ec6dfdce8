/*
 * Animates a toggle button's background between two colors and plays a counter-clockwise rotation
 * followed by a clockwise one on each click. The selected state lives only in the view's
 * isSelected flag, and every change of that flag here starts the matching color animator. A click
 * toggles this button and then calls deselect on the registered listener, if any, so another
 * toggle can be told to clear itself.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.dialogs

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.resources2.AnimationResources
import app.util2.ColorAnimations

/**
 * Animates the background color of a two-state toggle button and rotates it whenever it is clicked.
 */
internal class ToggleButtonAnimator(buttonView: View, selectedColor: Int, unselectedColor: Int) : ToggleListener {

    private val view = buttonView

    /**
     * Captured once at construction and handed to both animators, so both tint this same drawable.
     */
    private val background: Drawable = buttonView.background

    /**
     * The select animator runs from the unselected to the selected color; the deselect animator
     * below runs the reverse.
     */
    private val selectAnimator =
        ColorAnimations.createColorAnimator(unselectedColor, selectedColor, background, 250, PorterDuff.Mode.SRC)
    private val deselectAnimator =
        ColorAnimations.createColorAnimator(selectedColor, unselectedColor, background, 250, PorterDuff.Mode.SRC)

    private var listener: ToggleListener? = null

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        val context = view.context
        view.setOnClickListener { onButtonClicked(context, view) }
    }

    private fun onButtonClicked(context: Context, clickedView: View) {
        toggle()
        // The listener is notified only after this button has already flipped its own state.
        listener?.deselect()
        val rotateCounterClockwise = AnimationUtils.loadAnimation(
            context,
            AnimationResources.rotate_thumb_counter_clockwise
        )
        // Chains the two rotations: the clockwise one starts only when the counter-clockwise one
        // ends.
        rotateCounterClockwise.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                val rotateClockwise = AnimationUtils.loadAnimation(context, AnimationResources.rotate_thumb_clockwise)
                clickedView.startAnimation(rotateClockwise)
            }

            override fun onAnimationRepeat(animation: Animation) {
                // no-op
            }

            override fun onAnimationStart(animation: Animation) {
                // no-op
            }
        })
        view.startAnimation(rotateCounterClockwise)
    }

    override fun deselect() {
        // The guard keeps repeated deselect calls from replaying the animation on a button that is
        // already unselected.
        if (view.isSelected) {
            view.isSelected = false
            deselectAnimator.start()
        }
    }

    fun isSelected() = view.isSelected

    fun setListener(listener: ToggleListener) {
        this.listener = listener
    }

    fun toggle() {
        // The animator is chosen from the state before the flip: an unselected button runs
        // selectAnimator and then becomes selected.
        if (view.isSelected) {
            deselectAnimator.start()
        } else {
            selectAnimator.start()
        }

        view.isSelected = !view.isSelected
    }
}

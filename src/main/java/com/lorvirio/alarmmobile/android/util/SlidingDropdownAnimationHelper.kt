/*
 * Toggles a dropdown view. Each performAnimation call starts 500 ms slide, shadow fade and glyph
 * rotation animations. A main-thread callback posted for the same 500 ms then flips
 * isDropdownShowing, sets visibility and clickability, and re-enables the toggle buttons.
 * Animation endpoints are read from isDropdownShowing before that flip, so the flag also sets the
 * direction of the current run.
 */
package com.lorvirio.alarmmobile.android.util

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation

import java.util.ArrayList

/**
 * A class used to implement a sliding dropdown menu.
 */
class SlidingDropdownAnimationHelper(private var dropdownMenu: View?,
                                     private var shadowOverlay: View?,
                                     toggleButtons: Array<View>,
                                     private var toggleButtonGlyph: View?,
                                     private var animationDirection: Int) {

    @JvmOverloads
    constructor(dropdownMenu: View?,
                shadowOverlay: View?,
                toggleButton: View,
                toggleButtonGlyph: View?,
                animationDirection: Int = 0) :
            this(dropdownMenu, shadowOverlay, arrayOf(toggleButton), toggleButtonGlyph, animationDirection)

    companion object {
        const val ANIMATION_DIRECTION_DOWN = 0
        const val ANIMATION_DIRECTION_UP = 1
    }


    /**
     * Changes only in the delayed callbacks or in hide(), never while the animations play.
     */
    var isDropdownShowing = false
        private set
    /**
     * Set when performAnimation starts and cleared by the delayed callback, so toggles during the
     * 500 ms window are ignored.
     */
    private var isAnimating = false
    private val toggleButtons = ArrayList<View>()
    /**
     * Bound to the main looper, so the end-of-animation callbacks run on the UI thread where the
     * views may be touched.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Copies the buttons, so destroy can clear this list without altering the caller's array.
     */
    init {
        this.toggleButtons.addAll(toggleButtons)
    }

    /**
     * Drops view references. A callback still pending afterwards finds null views and an empty
     * button list, and only resets the flags.
     */
    fun destroy() {
        dropdownMenu = null
        shadowOverlay = null
        toggleButtons.clear()
        toggleButtonGlyph = null
    }

    fun performAnimation() {
        if (isAnimating) {
            return
        }

        isAnimating = true

        // Disable the buttons until the animation is complete.
        toggleButtons(false)

        // The flag still holds the state from before the toggle here, and both branches and the
        // animation getters rely on that.
        if (isDropdownShowing) {
            performHideAnimation()
        } else {
            performShowAnimation()
        }
    }

    private fun performHideAnimation() {
        // The slide has no fillAfter. The menu is made INVISIBLE by the delayed callback instead.
        val slideAnimation: Animation = getSlideAnimation().also { it.duration = 500 }
        // Fades the overlay from the 0.5 alpha reached by the show run down to 0, and fillAfter
        // keeps it there.
        val fadeOutAnimation: Animation = AlphaAnimation(0.5f, 0.0f).also {
            it.duration = 500
            it.fillAfter = true
        }

        dropdownMenu?.startAnimation(slideAnimation)
        shadowOverlay?.startAnimation(fadeOutAnimation)

        // Include the appropriate animation with the button's glyph.
        toggleButtonGlyph?.run {
            val toggleButtonGlyphAnimation = getRotateAnimation().also {
                it.duration = 500
                it.fillAfter = true
            }
            startAnimation(toggleButtonGlyphAnimation)
        }


        // Disable the dropdown menu & shadow overlay after the animation is complete.
        handler.postDelayed({
            isDropdownShowing = false
            dropdownMenu?.run {
                visibility = View.INVISIBLE
                isClickable = false
            }
            shadowOverlay?.run {
                visibility = View.INVISIBLE
                isClickable = false
            }

            // Re-enable the toggle buttons now that the animation is complete.
            toggleButtons(true)
            isAnimating = false
        }, 500)
    }

    private fun performShowAnimation() {
        val slideAnimation: Animation = getSlideAnimation().also {
            it.duration = 500
        }
        val fadeInAnimation: Animation = AlphaAnimation(0.0f, 0.5f).also {
            it.duration = 500
            it.fillAfter = true
        }

        dropdownMenu?.apply {
            startAnimation(slideAnimation)
            visibility = View.VISIBLE
        }

        shadowOverlay?.run {
            startAnimation(fadeInAnimation)
            visibility = View.VISIBLE
            // The overlay takes clicks from the start of the show run, while the menu itself only
            // does after 500 ms.
            isClickable = true
        }

        // Include the appropriate animation with the button's glyph.
        toggleButtonGlyph?.run {
            val toggleButtonGlyphAnimation = getRotateAnimation().also {
                it.duration = 500
                it.fillAfter = true
            }
            startAnimation(toggleButtonGlyphAnimation)
        }


        // Make the dropdown menu clickable after the animation is complete.
        handler.postDelayed({
            // Only now does the state flag flip and the menu accept clicks.
            isDropdownShowing = true
            dropdownMenu?.isClickable = true

            // Re-enable the toggle buttons now that the animation is complete.
            toggleButtons(true)
            isAnimating = false
        }, 500)
    }

    fun hide() {
        dropdownMenu?.apply {
            visibility = View.INVISIBLE
            isClickable = false
        }
        // A zero-length alpha animation with fillAfter pins the overlay at alpha 0 at once.
        val animation: Animation = AlphaAnimation(0.0f, 0.0f).also {
            it.duration = 0
            it.fillAfter = true
        }
        shadowOverlay?.run {
            startAnimation(animation)
            visibility = View.INVISIBLE
            isClickable = false
        }

        // Include the appropriate animation with the button's glyph.
        toggleButtonGlyph?.run {
            // Built while isDropdownShowing still holds its old value, so the rotation endpoints
            // follow the state from before this call.
            val animation2 = getRotateAnimation().also {
                it.duration = 0
                it.fillAfter = true
            }
            startAnimation(animation2)
        }

        isDropdownShowing = false

        toggleButtons(true)
    }

    private fun toggleButtons(enable: Boolean) {
        toggleButtons.forEach { it.isClickable = enable }
    }

    /**
     * Direction 0 gives a downward slide and 1 an upward one. Any other value also slides down,
     * yet getRotateAnimation uses the up rotation for it.
     */
    private fun getSlideAnimation() = if (animationDirection == ANIMATION_DIRECTION_DOWN) {
        getSlideDownAnimation()
    } else if (animationDirection == ANIMATION_DIRECTION_UP) {
        getSlideUpAnimation()
    } else {
        // Should never get here.
        getSlideDownAnimation()
    }

    // For anchor views to be displayed at the top view.
    private fun getSlideUpAnimation(): Animation {
        val startPosition = 0.0f
        val endPosition = 1.0f

        // Up direction: showing runs from 1 to 0, starting one own height below and moving into
        // place. Hiding runs from 0 to 1.
        val slideAnimationPositions = if (isDropdownShowing) {
            startPosition to endPosition
        } else {
            endPosition to startPosition
        }

        // RELATIVE_TO_SELF makes the Y values fractions of the menu's own height, and X stays at
        // 0.
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            slideAnimationPositions.first,
            Animation.RELATIVE_TO_SELF,
            slideAnimationPositions.second
        )
    }

    // For anchor views to be displayed at the bottom edge of the top view.
    private fun getSlideDownAnimation(): Animation {
        val startPosition = 0.0f
        val endPosition = -1.0f

        // Down direction: showing slides from -1, one own height above, to 0. Hiding slides from 0
        // to -1.
        val slideAnimationPositions = if (isDropdownShowing) {
            startPosition to endPosition
        } else {
            endPosition to startPosition
        }

        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            slideAnimationPositions.first,
            Animation.RELATIVE_TO_SELF,
            slideAnimationPositions.second
        )
    }

    private fun getRotateAnimation() = if (animationDirection == ANIMATION_DIRECTION_DOWN) {
        getRotateDownAnimation()
    } else if (animationDirection == ANIMATION_DIRECTION_UP) {
        getRotateUpAnimation()
    } else {
        // Should never get here.
        getRotateUpAnimation()
    }

    // For anchor views to be displayed at the top view.
    private fun getRotateUpAnimation(): Animation {
        val startDegrees = 180.0f
        val endDegrees = 0.0f

        // Up glyph: showing turns it from 0 to 180 degrees, and hiding turns it from 180 back to
        // 0. fillAfter keeps the end angle.
        val rotationDegrees = if (isDropdownShowing) {
            startDegrees to endDegrees
        } else {
            endDegrees to startDegrees
        }

        return RotateAnimation(
            rotationDegrees.first,
            rotationDegrees.second,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
    }

    // For anchor views to be displayed at the bottom edge of the top view.
    private fun getRotateDownAnimation(): Animation {
        val startDegrees = 180.0f
        val endDegrees = 360.0f

        // Down glyph: showing turns it from 360 to 180, and hiding from 180 to 360. The same
        // angles as the up glyph are reached, spinning the other way.
        val rotationDegrees = if (isDropdownShowing) {
            startDegrees to endDegrees
        } else {
            endDegrees to startDegrees
        }

        return RotateAnimation(
            rotationDegrees.first,
            rotationDegrees.second,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
    }
}

package app.util2

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation

/**
 * Helper class for managing dropdown animations with proper state handling
 * Supports multiple toggle buttons that can trigger the animation
 */
class DropdownToggleAnimator(
    private var dropdownMenu: View?,
    private var shadowOverlay: View?,
    toggleButtons: Array<View>,
    private var toggleButtonGlyph: View?,
    private val animationDirection: Int
) {
    /**
     * Flipped only in the delayed callbacks, so during the 500 ms animation it still holds the old
     * state, which picks the angles and offsets.
     */
    private var isExpanded = false
    private var isAnimating = false
    /**
     * Main looper, so the delayed callbacks run on the UI thread with the views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The array is copied into this list so reset() can clear it without touching the caller's
     * array.
     */
    private val toggleButtons = ArrayList<View>().apply {
        addAll(toggleButtons)
    }

    /**
     * Convenience constructor for single toggle button
     */
    @JvmOverloads
    constructor(
        dropdownMenu: View?,
        shadowOverlay: View?,
        toggleButton: View,
        toggleButtonGlyph: View?,
        animationDirection: Int = 0
    ) : this(dropdownMenu, shadowOverlay, arrayOf(toggleButton), toggleButtonGlyph, animationDirection)

    /**
     * Determine if we're animating up or down based on direction parameter
     */
    private fun getDirectionAnimation(): Animation {
        // Any direction other than 0 or 1 rotates like 1 but slides like 0.
        return when (animationDirection) {
            // Direction 0 turns the glyph between 360 and 180 degrees, direction 1 between 0 and
            // 180.
            0 -> createExpandRotation()
            1 -> createCollapseRotation()
            else -> createCollapseRotation()
        }
    }

    private fun createExpandRotation(): Animation {
        val (startAngle, endAngle) = if (isExpanded) {
            // Currently expanded, so collapsing
            180f to 360f
        } else {
            // Currently collapsed, so expanding
            360f to 180f
        }

        return RotateAnimation(
            startAngle, endAngle,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
    }

    private fun createCollapseRotation(): Animation {
        val (startAngle, endAngle) = if (isExpanded) {
            // Currently expanded, so collapsing
            180f to 0f
        } else {
            // Currently collapsed, so expanding
            0f to 180f
        }

        return RotateAnimation(
            startAngle, endAngle,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
    }

    /**
     * Determine translation animation direction
     */
    private fun getTranslationAnimation(): Animation {
        return when (animationDirection) {
            0 -> createSlideUp()
            1 -> createSlideDown()
            else -> createSlideUp()
        }
    }

    private fun createSlideUp(): Animation {
        // RELATIVE_TO_SELF -1 is one full menu height above its place: 0 to -1 moves it up out of
        // view.
        val (startY, endY) = if (isExpanded) {
            // Currently expanded, so collapsing - slide up
            0f to -1f
        } else {
            // Currently collapsed, so expanding - slide down
            -1f to 0f
        }

        return TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, startY,
            TranslateAnimation.RELATIVE_TO_SELF, endY
        )
    }

    private fun createSlideDown(): Animation {
        val (startY, endY) = if (isExpanded) {
            // Currently expanded, so collapsing - slide down
            0f to 1f
        } else {
            // Currently collapsed, so expanding - slide up
            1f to 0f
        }

        return TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, startY,
            TranslateAnimation.RELATIVE_TO_SELF, endY
        )
    }

    /**
     * Animate the dropdown menu collapsing
     */
    private fun animateExpand() {
        // Slide and fade out the dropdown menu
        val slideOutAnimation = getTranslationAnimation().apply {
            setDuration(500)
        }

        // Takes the overlay from the 0.5 alpha set on open down to 0; fillAfter holds 0 after it
        // ends.
        val fadeOutAnimation = AlphaAnimation(0.5f, 0.0f).apply {
            setDuration(500)
            fillAfter = true
        }

        // Apply animations
        dropdownMenu?.startAnimation(slideOutAnimation)
        shadowOverlay?.startAnimation(fadeOutAnimation)

        // Rotate the button
        toggleButtonGlyph?.let { glyph ->
            val rotationAnimation = getDirectionAnimation().apply {
                setDuration(500)
                fillAfter = true
            }
            glyph.startAnimation(rotationAnimation)
        }

        // Hide elements after animation completes
        handler.postDelayed({
            // Runs after 500 ms, the same as every duration here, so views hide and toggle
            // unblocks as the animations end.
            isExpanded = false
            dropdownMenu?.visibility = View.INVISIBLE
            dropdownMenu?.isClickable = false
            shadowOverlay?.visibility = View.INVISIBLE
            shadowOverlay?.isClickable = false

            // Enable all toggle buttons after animation
            setButtonsClickable(true)

            isAnimating = false
        }, 500)
    }

    /**
     * Animate the dropdown menu expanding
     */
    private fun animateCollapse() {
        // Slide and fade in the dropdown menu
        val slideInAnimation = getTranslationAnimation().apply {
            setDuration(500)
        }

        // The overlay only dims to half alpha; fillAfter keeps it there while open.
        val fadeInAnimation = AlphaAnimation(0.0f, 0.5f).apply {
            setDuration(500)
            fillAfter = true
        }

        // Show elements before animation starts
        dropdownMenu?.let {
            // The menu and overlay are made visible at once so the slide and fade are seen; the
            // menu becomes clickable only after the delay.
            it.startAnimation(slideInAnimation)
            it.setVisibility(View.VISIBLE)
        }

        shadowOverlay?.let {
            it.startAnimation(fadeInAnimation)
            it.setVisibility(View.VISIBLE)
            // Make shadow clickable when menu is open
            it.isClickable = true
        }

        // Rotate the button
        toggleButtonGlyph?.let { glyph ->
            val rotationAnimation = getDirectionAnimation().apply {
                setDuration(500)
                fillAfter = true
            }
            glyph.startAnimation(rotationAnimation)
        }

        // Set expanded state and make menu clickable after animation
        handler.postDelayed({
            // Open state is committed only now, so an early toggle is still refused by
            // isAnimating.
            isExpanded = true
            dropdownMenu?.isClickable = true

            // Re-enable all toggle buttons after animation
            setButtonsClickable(true)

            isAnimating = false
        }, 500)
    }

    /**
     * Helper method to set clickable state for all toggle buttons
     */
    private fun setButtonsClickable(clickable: Boolean) {
        // Works with the isAnimating guard: buttons take no taps while disabled.
        toggleButtons.forEach { it.isClickable = clickable }
    }

    /**
     * Reset the animator state by releasing all held views
     */
    fun reset() {
        // Clear view references
        dropdownMenu = null
        // After reset every view call here is skipped through ?., but isExpanded and isAnimating
        // keep their values.
        shadowOverlay = null
        toggleButtons.clear()
        toggleButtonGlyph = null
    }

    /**
     * Hide dropdown and reset state without animation
     */
    fun hideInstantly() {
        // Pending callbacks are dropped and isAnimating is cleared here, so toggle is unblocked.
        handler.removeCallbacksAndMessages(null)
        isAnimating = false
        dropdownMenu?.let { menu ->
            menu.visibility = View.INVISIBLE
            menu.isClickable = false
        }

        shadowOverlay?.let { shadow ->
            val fadeOutAnimation = AlphaAnimation(0f, 0f).apply {
                duration = 0
                fillAfter = true
            }
            // A zero-length 0 to 0 alpha with fillAfter replaces the held half alpha from opening.
            shadow.startAnimation(fadeOutAnimation)
            shadow.visibility = View.INVISIBLE
            shadow.isClickable = false
        }

        toggleButtonGlyph?.let { glyph ->
            val resetAnimation = RotateAnimation(
                0f, 0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 0
                fillAfter = true
            }
            glyph.startAnimation(resetAnimation)
        }

        isExpanded = false
        // Enable all toggle buttons
        setButtonsClickable(true)
    }

    /**
     * Check if the menu is currently expanded
     */
    fun isExpanded(): Boolean = isExpanded

    /**
     * Toggle the dropdown menu with animation
     */
    fun toggle() {
        // Extra taps during the 500 ms animation are ignored, not queued.
        if (isAnimating) return // Prevent multiple clicks during animation

        isAnimating = true

        // Disable all toggle buttons immediately to prevent multiple clicks
        setButtonsClickable(false)

        if (isExpanded) {
            // When expanded, animateExpand runs and hides the menu; animateCollapse shows it.
            animateExpand()
        } else {
            animateCollapse()
        }
    }

}

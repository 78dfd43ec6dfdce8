/*
 * Draws a panic button that switches between a ready look and an active look and can pulse. A
 * press and a release on the ready image are reported separately to one listener. Pulsing runs as
 * a loop on the main thread: startPulse posts a PulseAnimator made for this view. onScaleChanged
 * animates the inner button and its border over 800 ms and posts the same animator again after 800
 * ms. stopPulse removes the pending post and clears the animator, which ends the loop.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.animation5.PulseAnimator
import app.animation5.PulseView
import app.ui.binding2.WelbenorPanicButtonBinding
import app.pelrerel.res.DrawableResources
import app.pelrerel.res.PelreRelStyleableIds
import app.threading.MainThreadHandler2

class WelbenorPanicButton : ConstraintLayout, PulseView {

    companion object

    private var panicListener: PanicButtonListener? = null
    /**
     * Non-null only between startPulse and stopPulse; onScaleChanged reposts only while it is set.
     */
    private var pulseRunnable: PulseAnimator? = null
    private lateinit var binding: WelbenorPanicButtonBinding

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initViews(context, attributeSet)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews(context: Context, attributeSet: AttributeSet? = null) {
        binding = WelbenorPanicButtonBinding.inflate(LayoutInflater.from(context), this, true)

        // Only a view built from XML gets the ready image, the touch handling and the initial
        // ready state; the one-argument constructor applies none of these.
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(attributeSet, PelreRelStyleableIds.PelreRelPanicButton)

            with(binding) {
                welbenorReadyButton.setImageResource(
                    typedArray.getResourceId(
                        PelreRelStyleableIds.PelreRelPanicButton_readyButtonSrc,
                        DrawableResources.safety_button_ready_button
                    )
                )

                // Returning true consumes every touch event on the ready image, so only down and
                // up reach the listener and no ordinary click handling runs.
                welbenorReadyButton.setOnTouchListener { _, motionEvent ->
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> panicListener?.onPress()

                        MotionEvent.ACTION_UP -> panicListener?.onRelease()
                    }

                    true
                }
            }

            setState(false)

            typedArray.recycle()
        }
    }

    private fun setScale(view: View, scaleValue: Float) {
        view.scaleX = scaleValue
        view.scaleY = scaleValue
    }

    /**
     * The ready image and its label show when inactive, and the active button and its border show
     * when active; the two groups are never visible together.
     */
    private fun setState(isActive: Boolean) {
        with(binding) {
            welbenorReadyButton.isVisible = !isActive
            welbenorReadyButtonText.isVisible = !isActive

            welbenorActiveButton.isVisible = isActive
            welbenorActiveButtonBorder.isVisible = isActive
        }
    }

    fun setActive(isActive: Boolean) {
        setState(isActive)
        invalidate()
    }

    fun startPulse() {
        if (pulseRunnable == null) pulseRunnable = PulseAnimator(this)
        pulseRunnable?.let { MainThreadHandler2().post(it) }
    }

    fun stopPulse() {
        pulseRunnable?.let { MainThreadHandler2().removeCallbacks2(it) }
        // Clearing the animator also stops onScaleChanged from posting the next pulse.
        pulseRunnable = null
    }

    override fun onScaleChanged(innerScaleValue: Float, outerScaleValue: Float, alphaValue: Float) {
        with(binding) {
            welbenorActiveButton.animate()
                .scaleX(innerScaleValue)
                .scaleY(innerScaleValue)
                .setDuration(800L)
                .withEndAction { setScale(welbenorActiveButton, innerScaleValue) }

            welbenorActiveButtonBorder.animate()
                .scaleX(outerScaleValue)
                .scaleY(outerScaleValue)
                .alpha(alphaValue)
                .setDuration(800L)
                .withEndAction { setScale(welbenorActiveButtonBorder, outerScaleValue) }

            // The repost delay equals the animation duration, so the next pulse begins as the
            // current scale animation ends.
            pulseRunnable?.let { MainThreadHandler2().postDelayed2(it, 800L) }
        }
    }

    fun setListener(listener: PanicButtonListener) {
        this.panicListener = listener
    }

    interface PanicButtonListener {
        fun onPress()

        fun onRelease()
    }
}

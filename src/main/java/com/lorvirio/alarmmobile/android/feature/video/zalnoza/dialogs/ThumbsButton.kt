/*
 * Drives one thumbs button in a dialog. A click toggles its selected state with a fade of its
 * background colour and tells a linked button to unselect. The click then plays a
 * counter-clockwise rotation followed by a clockwise one. When two ThumbsButtons are each set as
 * the other's listener, selecting one clears the other, so at most one stays selected.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.dialogs

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.util.AlarmAnimationUtils

internal class ThumbsButton(private val buttonView: View, selectedColor: Int, unselectedColor: Int) : ThumbsListener {

    private var otherButtonListener: ThumbsListener? = null
    /**
     * Captured once. Both animators recolour this same drawable instance.
     */
    private val buttonBackground: Drawable = buttonView.background
    private val selectedAnimation: ValueAnimator
    private val unSelectedAnimation: ValueAnimator

    init {
        // Both animators are built once and reused on each toggle. They run between the same two
        // colours in opposite directions, both with duration 250.
        this.selectedAnimation = AlarmAnimationUtils.fadeDrawableColorChange(unselectedColor, selectedColor, buttonBackground, 250, PorterDuff.Mode.SRC)
        this.unSelectedAnimation = AlarmAnimationUtils.fadeDrawableColorChange(selectedColor, unselectedColor, buttonBackground, 250, PorterDuff.Mode.SRC)
        createOnClickListener()
    }

    fun isSelected(): Boolean = buttonView.isSelected

    /**
     * Despite the name, this toggles. A selected button fades back to the unselected colour and is
     * deselected, so a second click on a chosen thumb clears it.
     */
    fun setAsSelected() {
        if (buttonView.isSelected) {
            unSelectedAnimation.start()
        } else {
            selectedAnimation.start()
        }
        // The fade starts before the state flips, so the branch above reads the old state.
        buttonView.setSelected(!buttonView.isSelected)
    }

    fun setOtherButtonListener(otherButtonListener: ThumbsListener?) {
        this.otherButtonListener = otherButtonListener
    }

    /**
     * Guarded so an already unselected button does not replay the fade back to the unselected
     * colour.
     */
    override fun unselect() {
        if (buttonView.isSelected) {
            buttonView.isSelected = false
            unSelectedAnimation.start()
        }
    }

    private fun createOnClickListener() {
        val context = buttonView.context
        val button = this
        buttonView.setOnClickListener(View.OnClickListener {
            button.setAsSelected()
            // The other button is told to unselect even when this click deselected this one. Its
            // own guard makes that a no-op if it was not selected.
            if (otherButtonListener != null) {
                otherButtonListener!!.unselect()
            }
            val counterClockwiseAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_thumb_counter_clockwise)
            counterClockwiseAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                // The clockwise rotation is loaded and started only when the counter-clockwise one
                // ends, so the two rotations run one after the other.
                override fun onAnimationEnd(animation: Animation) {
                    val clockwiseAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_thumb_clockwise)
                    buttonView.startAnimation(clockwiseAnimation)
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            buttonView.startAnimation(counterClockwiseAnimation)
        }
        )
    }
}

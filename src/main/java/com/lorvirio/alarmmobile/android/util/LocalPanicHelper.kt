/*
 * Builds panic button views for a list of PanicItem entries and drives a press-and-hold flow on
 * them. Each button is inflated, labelled and tinted with its item's color. It can get a touch
 * handler that swaps its colors and dims the other buttons while held. The overload taking a
 * progress bar also creates a PanicProgressTimer bound to that bar, starts it on press and cancels
 * it on release, recording the touched item in lastTouchedPanicItem. When the timer ends with the
 * bar at its maximum, panicProgressBarAnimEndListener receives that item, so it must be assigned
 * before any hold can complete.
 */
package com.lorvirio.alarmmobile.android.util

import app.util2.ColorAnimations
import app.util2.PanicProgressTimer
import app.util2.ProgressListener
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.LocalPanicWritePermissionChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.android.webservice.response.PanicItem
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils

class LocalPanicHelper(private val context: Context) {

    private val progressBarFadeInAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
    private val progressBarFadeOutAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
    private val moveUpTextAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.move_up)
    private val moveDownTextAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.move_down)
    /**
     * Only created when a progress bar is passed in, hence the isInitialized checks before start
     * and cancel. Each such build call replaces the previous timer.
     */
    private lateinit var panicButtonProgressTimer : PanicProgressTimer
    /**
     * Written on every press in the progress-bar overload and read by the timer's onEnd. That
     * overload's onActionDown sets it before the timer can start.
     */
    internal lateinit var lastTouchedPanicItem: PanicItem
    /**
     * Read without a check in onEnd, so leaving it unassigned makes a completed hold throw
     * UninitializedPropertyAccessException.
     */
    lateinit var panicProgressBarAnimEndListener: PanicProgressBarAnimEndListener

    companion object {
        /**
         * Returns false when no dashboard response is cached or when its useStandalonePanic value
         * is null.
         */
        fun AlarmApplication.isStandalone(): Boolean {
            return this.getCachedResponse(GetDashboardResponse::class.java)?.useStandalonePanic ?: false
        }
    }

    fun buildPanicButtonViews(panicItems: ArrayList<PanicItem>, holderProgressBar: ProgressBar?,
                              holderPressToInitiateText: TextView?, isStandAlone: Boolean): ArrayList<View>{
        holderProgressBar?.let { progressBar ->
            buildPanicProgressTimer(progressBar, context, isStandAlone)
        }

        // Evaluated once at build time, so the touch handling attached below reflects permissions
        // as they were when the views were made.
        val hasPermissions = MultiSystemAccessManager().hasSufficientPermissions(LocalPanicWritePermissionChecker())

        val listener = object : PanicTouchActionListener {
            override fun onActionDown(panicItem: PanicItem) {
                lastTouchedPanicItem = panicItem
                holderProgressBar?.let { progressBar ->
                    // Tint the progress bar with the color of the touched panic item
                    progressBar.progressDrawable.setColorFilter(PorterDuffColorFilter(getColor(lastTouchedPanicItem, progressBar.context), PorterDuff.Mode.ADD))
                    progressBar.startAnimation(progressBarFadeInAnimation)
                }
                holderProgressBar?.startAnimation(progressBarFadeInAnimation)
                if (::panicButtonProgressTimer.isInitialized) panicButtonProgressTimer.start()
                holderPressToInitiateText?.startAnimation(moveUpTextAnimation)
            }

            override fun onActionUp() {
                holderProgressBar?.startAnimation(progressBarFadeOutAnimation)
                holderPressToInitiateText?.startAnimation(moveDownTextAnimation)
                if (::panicButtonProgressTimer.isInitialized) panicButtonProgressTimer.cancel()
            }
        }
        return buildPanicButtonViews(panicItems, listener, hasPermissions, isStandAlone)
    }

    /**
     * With a null listener, or without permissions for items whose panicClassId is not 2, a button
     * is still built but gets no touch handler.
     */
    fun buildPanicButtonViews(panicItems: ArrayList<PanicItem>, listener: PanicTouchActionListener?, hasPermissions: Boolean, isStandAlone: Boolean): ArrayList<View> {
        val panicButtonViews: ArrayList<View> = ArrayList()
        val gray = ContextCompat.getColor(context, R.color.white)
        // The index i is captured by each touch lambda. The lambda reads panicButtonViews at touch
        // time, after the loop has filled it, so it can dim every other button.
        for (i in panicItems.indices) {
            val currentPanicItem = panicItems[i]
            val panicButton: View = LayoutInflater.from(context).inflate(R.layout.panic_icon_button, null)

            (panicButton as LinearLayout).contentDescription = if (isStandAlone) {
                context.getString(R.string.accessibility_panic_button_instruction_standalone, currentPanicItem.panicDescription)
            } else {
                context.getString(R.string.accessibility_panic_button_instruction, currentPanicItem.panicDescription)
            }

            val color = getColor(currentPanicItem, context)
            val imageView = panicButton.findViewById<ImageView>(R.id.panic_button_icon)
            imageView.setImageResource(currentPanicItem.panicTypeEnum.iconResourceId)
            BaseBrandingUtils.setImageViewTint(imageView, color)

            val panicButtonLabel = panicButton.findViewById<TextView>(R.id.panic_button_label_text)
            panicButtonLabel.text = currentPanicItem.panicDescription
            val iconContainer = panicButton.findViewById<FrameLayout>(R.id.icon_container)
            val iconBackground = iconContainer.background

            if ((hasPermissions || currentPanicItem.panicClassId == 2) && listener != null) {
                iconContainer.setOnTouchListener { _, event ->
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_DOWN -> {
                            // Asks ancestors such as scrolling containers not to intercept
                            // mid-hold. A CANCEL is handled exactly like UP, so a stolen gesture
                            // still cancels the timer.
                            panicButton.requestDisallowInterceptTouchEvent(true)
                            listener.onActionDown(currentPanicItem)
                            changePanicButtonToPressedState(imageView, iconBackground, color, gray)
                            activateDeactivateOtherPanicButtons(context, false, panicButtonViews, panicItems, i)
                        }

                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> {
                            panicButton.requestDisallowInterceptTouchEvent(false)
                            listener.onActionUp()
                            changePanicButtonToUnPressedState(imageView, iconBackground, color, gray)
                            activateDeactivateOtherPanicButtons(context, true, panicButtonViews, panicItems, i)
                        }

                        else -> {}
                    }
                    // Consuming every event keeps the rest of the gesture, through UP or CANCEL,
                    // flowing to this container.
                    true
                }
            }

            panicButtonViews.add(panicButton)
        }

        return panicButtonViews
    }

    private fun buildPanicProgressTimer(progressBar: ProgressBar, context: Context, isStandAlone: Boolean) {
        // Using animation to drive progress bar
        panicButtonProgressTimer = PanicProgressTimer(2000, 10, progressBar.max, DecelerateInterpolator(), progressBar.context)

        panicButtonProgressTimer.setProgressListener(object : ProgressListener {
            override fun onProgress(progress: Float) {
                // The progress value is scaled by the bar maximum and truncated: 0.5 with a max of
                // 100 sets 50.
                progressBar.progress = (progress * progressBar.max).toInt()
            }

            override fun onStart() {
                progressBar.announceForAccessibility((
                        if (isStandAlone)
                    context.getString(R.string.accessibility_announce_initiating_panic_alarm_standalone)
                else
                        context.getString(R.string.accessibility_announce_initiating_panic_alarm)))
            }

            override fun onCancel() {
                progressBar.announceForAccessibility(if (isStandAlone)
                    context.getString(R.string.accessibility_announce_cancelling_panic_alarm_standalone)
                else
                        context.getString(R.string.accessibility_announce_cancelling_panic_alarm))
            }

            override fun onEnd() {
                // Only an end with the bar filled exactly to max notifies the listener. An end at
                // partial progress notifies nothing.
                if (progressBar.progress == progressBar.max) {
                    panicProgressBarAnimEndListener.onPanicProgressBarAnimFinished(lastTouchedPanicItem)
                }
            }
        })
    }

    /**
     * Skips the pressed button. Deactivating animates each other icon from its item color to the
     * gray resource and applies a partial fade-out over 250; activating runs the same color pair
     * in reverse with a partial fade-in.
     */
    private fun activateDeactivateOtherPanicButtons(
        context: Context,
        shouldActivate: Boolean,
        panicButtonViews: ArrayList<View>,
        panicItems: ArrayList<PanicItem>,
        selectedIndex: Int
    ) {
        for (j in panicButtonViews.indices) {
            if (selectedIndex != j) {
                val iconView = panicButtonViews[j].findViewById<ImageView>(R.id.panic_button_icon)
                val panicItem = panicItems[j]
                val startColor = getColor(panicItem, context)
                val endColor = ContextCompat.getColor(context, R.color.gray)
                val colorAnimator: ValueAnimator
                val fadeAnim: Animation
                if (shouldActivate) {
                    //fade in
                    colorAnimator = ColorAnimations.createImageColorAnimator(endColor, startColor, iconView, 250)
                    fadeAnim = AnimationUtils.loadAnimation(context, R.anim.partial_fade_in)
                } else {
                    //fade out
                    colorAnimator = ColorAnimations.createImageColorAnimator(startColor, endColor, iconView, 250)
                    fadeAnim = AnimationUtils.loadAnimation(context, R.anim.partial_fade_out)
                }
                colorAnimator.start()
                panicButtonViews[j].startAnimation(fadeAnim)
            }
        }
    }

    /**
     * The icon animator and the background fade receive the color pair in opposite orders, both
     * over 200, using MULTIPLY for the background.
     */
    private fun changePanicButtonToPressedState(
        imageView: ImageView,
        background: Drawable,
        startColor: Int,
        endColor: Int
    ) {
        ColorAnimations.createImageColorAnimator(startColor, endColor, imageView, 200).start()
        AlarmAnimationUtils.fadeDrawableColorChange(endColor, startColor, background, 200, PorterDuff.Mode.MULTIPLY).start()
    }

    /**
     * Passes each color pair in the reverse order of the pressed-state method, undoing those
     * animations on release.
     */
    private fun changePanicButtonToUnPressedState(
        imageView: ImageView,
        background: Drawable,
        startColor: Int,
        endColor: Int
    ) {
        ColorAnimations.createImageColorAnimator(endColor, startColor, imageView, 200).start()

        AlarmAnimationUtils.fadeDrawableColorChange(startColor, endColor,  background, 200, PorterDuff.Mode.MULTIPLY).start()
    }

    /**
     * The color comes from the color resource of the item's panic type.
     */
    fun getColor (panicItem: PanicItem, context: Context) : Int {
        return ContextCompat.getColor(context, panicItem.panicTypeEnum.colorResourceId)
    }

    /**
     * onActionUp carries no item because it serves both UP and CANCEL of whichever button was
     * pressed.
     */
    interface PanicTouchActionListener {
        fun onActionDown(panicItem: PanicItem)
        fun onActionUp()
    }

    /**
     * Called only from the timer's onEnd, once the bar reaches its maximum, with the last touched
     * item.
     */
    interface PanicProgressBarAnimEndListener {
        fun onPanicProgressBarAnimFinished(panicItem: PanicItem)
    }
}

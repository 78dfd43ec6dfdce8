/*
 * Animates RecyclerView item changes on action sheet device rows as a flip of the glyph. The pre-
 * and post-layout hooks capture each SimpleDeviceView's glyph drawable, and animateChange compares
 * the two images; when they differ it turns the glyph edge-on over 200 ms, swaps in the new
 * drawable, then turns it back over 400 ms. Per-holder maps keep the running set, its start time
 * and the latest post info, so a change arriving during a running set starts no second set but
 * redirects the image that set ends on. The start and end of each set are dispatched to
 * RecyclerView and to an optional listener.
 */
package com.lorvirio.alarmmobile.android.feature.actionsheet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.databinding.SimpleDeviceViewBinding
import com.lorvirio.alarmmobile.android.feature.actionsheet.listener.OnActionSheetAnimationStartListener
import com.lorvirio.alarmmobile.android.view.SimpleDeviceView

class ActionSheetFlipAnimator() : DefaultItemAnimator() {

    /**
     * The last set started for each holder; its isRunning flag decides whether a new change starts
     * a set or is merged into the running one.
     */
    private val animatorMap = mutableMapOf<RecyclerView.ViewHolder, AnimatorSet>()
    /**
     * The start time of each holder's last started set.
     */
    private val startTimeMap = mutableMapOf<RecyclerView.ViewHolder, Long>()
    /**
     * The latest post info per holder, read by the first rotation's end listener, so a later
     * change can replace the drawable that the running flip lands on.
     */
    private val postInfoMap = mutableMapOf<RecyclerView.ViewHolder, SimpleDeviceViewLayoutInformation?>()

    /**
     * Overwritten on every animateChange call; internal visibility lets other code in the module
     * read the last pair seen.
     */
    internal var preLayoutInformation: SimpleDeviceViewLayoutInformation? = null
    internal var postLayoutInformation: SimpleDeviceViewLayoutInformation? = null

    private var animationStartListener: OnActionSheetAnimationStartListener? = null

    /**
     * A fresh info starts invalid with no drawable; only a SimpleDeviceView item is marked valid,
     * so rows built from other views never flip.
     */
    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder,
        changeFlags: Int,
        payloads: MutableList<Any>): RecyclerView.ItemAnimator.ItemHolderInfo {
        val info = SimpleDeviceViewLayoutInformation()
        val view = viewHolder.itemView
        if (view is SimpleDeviceView) {
            val binding = SimpleDeviceViewBinding.bind(view)
            info.glyphDrawable = binding.deviceGlyph.drawable
            info.isInvalidSimpleDeviceView = false
        }
        return info
    }

    override fun recordPostLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder): RecyclerView.ItemAnimator.ItemHolderInfo {
        val info = SimpleDeviceViewLayoutInformation()
        val view = viewHolder.itemView
        if (view is SimpleDeviceView) {
            val binding = SimpleDeviceViewBinding.bind(view)
            info.glyphDrawable = binding.deviceGlyph.drawable
            info.isInvalidSimpleDeviceView = false
        }
        return info
    }

    override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder, preInfo: RecyclerView.ItemAnimator.ItemHolderInfo, postInfo: RecyclerView.ItemAnimator.ItemHolderInfo): Boolean {

        // Infos of another type become null here, which also skips the animation. The post info kept
        // for this holder is read by its set still running, so that set ends on this newest post image.
        preLayoutInformation = preInfo as? SimpleDeviceViewLayoutInformation
        postLayoutInformation = postInfo as? SimpleDeviceViewLayoutInformation

        if (shouldNotAnimate(preLayoutInformation, postLayoutInformation)) {
            return false
        }
        // Kept in a local so this set's start listener shows this call's pre image even after a
        // later call overwrites preLayoutInformation.
        val preInfoForSet = preLayoutInformation
        postInfoMap[newHolder] = postLayoutInformation

        val binding = SimpleDeviceViewBinding.bind(newHolder.itemView)
        val glyph = binding.deviceGlyph
        // True when this holder's last set started at most 200 ms ago, the length of the first
        // rotation. For example, a change 150 ms after the start gives 150 <= 200, true; a holder
        // with no start time counts from 0, so the result is false.
        val isAnimationStartedRecentEnough = System.currentTimeMillis() - (startTimeMap[newHolder] ?: 0L) <= 200

        //if an animation for this holder is still running and started recently, force the pre-layout image
        if (animatorMap[newHolder]?.isRunning == true && isAnimationStartedRecentEnough) {
            // While the first half is likely still turning, the glyph shows this call's pre image
            // again; the running set's end listener then swaps in the newest post image.
            glyph.setImageDrawable(
                preLayoutInformation?.glyphDrawable
            )
        }

        // The first half goes from 0 to 90 degrees on Y, where the glyph is edge-on, so the
        // drawable swap at its end is not visible.
        val oldRotateAnimation = ObjectAnimator.ofFloat(glyph, View.ROTATION_Y, 0f, 90f).apply {
            duration = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    glyph.setImageDrawable(
                        preInfoForSet?.glyphDrawable
                    )
                }

                override fun onAnimationEnd(animation: Animator) {
                    glyph.setImageDrawable(
                        postInfoMap[newHolder]?.glyphDrawable
                    )
                }
            })
        }

        // The second half starts at -90 degrees so the new image turns in from the opposite side
        // and settles at 0.
        val secondAnim = ObjectAnimator.ofFloat(glyph, View.ROTATION_Y, -90f, 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
        }

        val animSet = AnimatorSet().apply {
            playSequentially(oldRotateAnimation, secondAnim)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    dispatchAnimationStarted(newHolder)
                    dispatchChangeStarting(newHolder, true)
                    animationStartListener?.onActionSheetAnimationStart()
                }

                override fun onAnimationEnd(animation: Animator) {
                    dispatchAnimationFinished(newHolder)
                    dispatchChangeFinished(newHolder, true)
                    // The listener is called at the end of the set as well as at its start.
                    animationStartListener?.onActionSheetAnimationStart()
                }
            })
        }

        //only start a new animation when none is running for this holder
        if (animatorMap[newHolder]?.isRunning != true) {
            // The start time is recorded just before start, so the 200 ms check measures from
            // here.
            startTimeMap[newHolder] = System.currentTimeMillis()
            animSet.start()
            animatorMap[newHolder] = animSet
        } else {
            // A change merged into a running set is finished at once for RecyclerView; the running
            // set still dispatches its own finish when it ends.
            dispatchChangeFinished(newHolder, true)
        }

        return true
    }

    /**
     * We should NOT animate if:
     * - either info is missing
     * or
     * - either info is not a valid SimpleDeviceView entity [SimpleDeviceViewLayoutInformation.isInvalidSimpleDeviceView]
     * or
     * - the image has not changed
     */
    private fun shouldNotAnimate(
        preInfo: SimpleDeviceViewLayoutInformation?,
        postInfo: SimpleDeviceViewLayoutInformation?): Boolean {
        if (preInfo == null || postInfo == null) {
            return true
        }
        val isInvalidEntity = preInfo.isInvalidSimpleDeviceView
            || postInfo.isInvalidSimpleDeviceView

        // Compares pixels by drawing both drawables to bitmaps. A null pre drawable yields null,
        // which counts as different, so a change from no image to an image still flips.
        val isSameImage = preInfo.glyphDrawable?.toBitmap()?.sameAs(postInfo.glyphDrawable?.toBitmap())
            ?: false

        return isInvalidEntity || isSameImage
    }

    /**
     * Returning true keeps the same holder across the change, so oldHolder and newHolder are the
     * same object and the maps can key on it.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    fun setActionSheetAnimationStartListener(animationStartListener: OnActionSheetAnimationStartListener?) {
        this.animationStartListener = animationStartListener
    }

    inner class SimpleDeviceViewLayoutInformation : RecyclerView.ItemAnimator.ItemHolderInfo() {
        /**
         * Defaults to invalid, so an info not filled by the record hooks blocks the animation.
         */
        var isInvalidSimpleDeviceView = true
        var glyphDrawable: Drawable? = null
    }

    companion object
}

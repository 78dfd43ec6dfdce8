/*
 * Runs a two-stage Y-axis flip on a device row's image when RecyclerView reports a change that is
 * animated. Before and after layout, it stores the image's drawable and its integer tag in a
 * GlyphChangeInfo. animateChange then compares the two snapshots with hasChange to decide whether
 * to flip. A flip rotates the image edge-on, swaps in the new drawable, and rotates it back.
 * Running flips are tracked per holder, and one timestamp shared by all holders limits restarts;
 * an optional Refreshable is told when each flip starts and ends.
 */
package app.device.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator

import com.lorvirio.alarmmobile.commonui.view.SimpleDeviceView

import app.ui.binding3.DeviceViewBinding
import app.search.actionsheet.Refreshable

/**
 * Item animator that flips a device's glyph when it changes.
 */
class DeviceGlyphChangeAnimator : DefaultItemAnimator() {

    /**
     * Its refresh is called twice for every flip: once when the flip starts and once when it ends.
     */
    private var listener: Refreshable? = null

    /**
     * Holds at most one flip per holder; an entry is removed when its set ends.
     */
    private val runningAnimators = mutableMapOf<RecyclerView.ViewHolder, AnimatorSet>()

    /**
     * Passing null stops the refresh callbacks.
     */
    fun setListener(listener: Refreshable?) {
        this.listener = listener
    }

    /**
     * An index of 0 means no usable tag, and hasChange then ignores the index. The enabled field
     * stays true only when the item view is not a SimpleDeviceView.
     */
    inner class GlyphChangeInfo : RecyclerView.ItemAnimator.ItemHolderInfo() {
        var index: Int = 0
        var drawable: Drawable? = null
        var enabled: Boolean = true
    }

    /**
     * Reads the image and its tag only for a SimpleDeviceView; a tag that is not an Int is stored
     * as 0.
     */
    override fun recordPostLayoutInformation(state: RecyclerView.State, viewHolder: RecyclerView.ViewHolder): RecyclerView.ItemAnimator.ItemHolderInfo {
        return GlyphChangeInfo().apply {
            val itemView = viewHolder.itemView
            if (itemView is SimpleDeviceView) {
                with(DeviceViewBinding.bind(itemView)) {
                    drawable = deviceImage.drawable
                    enabled = false
                    index = deviceImage.tag as? Int ?: 0
                }
            }
        }
    }

    /**
     * Captures the same fields as the post-layout snapshot so that the two can be compared field by
     * field.
     */
    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder,
        changeFlags: Int,
        payloads: List<Any>
    ): RecyclerView.ItemAnimator.ItemHolderInfo {
        return GlyphChangeInfo().apply {
            val itemView = viewHolder.itemView
            if (itemView is SimpleDeviceView) {
                with(DeviceViewBinding.bind(itemView)) {
                    drawable = deviceImage.drawable
                    enabled = false
                    index = deviceImage.tag as? Int ?: 0
                }
            }
        }
    }

    /**
     * Shared by all holders. The flip listeners do not read these; each flip shows the infos
     * passed to its own change call.
     */
    private var preInfo: GlyphChangeInfo? = null
    private var postInfo: GlyphChangeInfo? = null
    /**
     * Set only when a flip set actually starts, and shared across holders, so the debounce window
     * counts from the most recent start on any row.
     */
    private var lastAnimationTime: Long = 0

    /**
     * Returns true, meaning skip the flip, when either snapshot is missing, either is still
     * enabled, both bitmaps match, or both carry the same non-zero index. A missing pre drawable
     * never counts as a match.
     */
    private fun hasChange(preInfo: GlyphChangeInfo?, postInfo: GlyphChangeInfo?) : Boolean {
        if (preInfo == null || postInfo == null)
            return true

        //check if either info is still marked as enabled
        val enabledChange = preInfo.enabled || postInfo.enabled

        //check if drawable image is the same
        val imageChange = preInfo.drawable?.let { preDrawable ->
            preDrawable.toBitmap()?.sameAs(postInfo.drawable?.toBitmap())
        } == true

        //check if a non-zero index is the same
        val indexChange = preInfo.index != 0 && preInfo.index == postInfo.index

        // Reaching here means a flip is wanted: the images differ and the indexes do not match as
        // non-zero values.
        if (!enabledChange && !imageChange && !indexChange)
            return false

        return true
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    ): Boolean {
        //if there is no visual change, just show the updated image and do not animate
        this.preInfo = preInfo as? GlyphChangeInfo
        this.postInfo = postInfo as? GlyphChangeInfo
        // When true, the change is reported finished at once and false is returned, so the
        // already-bound new image simply stays.
        if (hasChange(this.preInfo, this.postInfo)) {
            dispatchChangeFinished(newHolder, true)
            return false
        }

        // Because canReuseUpdatedViewHolder returns true, RecyclerView passes the same holder as
        // old and new, so newHolder alone is used.
        val holder = newHolder
        val holderView = holder.itemView
        val binding = DeviceViewBinding.bind(holderView)
        val view = binding.deviceImage

        //if an animation is still running and started recently, show the previous image again
        val currentTime = System.currentTimeMillis()
        // For example, a flip that started at 1000 ms checked at 1150 ms gives 150, which is
        // within the 200 ms window.
        val shouldDebounce = currentTime - lastAnimationTime <= DEBOUNCE_INTERVAL
        val runningAnimator = runningAnimators[holder]
        // Only a holder whose flip is still running inside that window has its pre image put back.
        if (runningAnimator != null && runningAnimator.isRunning && shouldDebounce)
            view.setImageDrawable(this.preInfo?.drawable)

        // First half (0° → 90°)
        val firstHalf = ObjectAnimator.ofFloat(view, View.ROTATION_Y, 0f, 90f).apply {
            // The image turns edge-on in 200 ms, and the drawable is swapped at that point, where
            // it cannot be seen.
            duration = 200
            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationStart(animation: Animator) {
                    view.setImageDrawable((preInfo as? GlyphChangeInfo)?.drawable)
                }

                override fun onAnimationEnd(animation: Animator) {
                    //replace icon during flip
                    view.setImageDrawable((postInfo as? GlyphChangeInfo)?.drawable)
                }
            })
        }

        // Second half (-90° → 0°) with deceleration
        val secondHalf = ObjectAnimator.ofFloat(view, View.ROTATION_Y, -90f, 0f).apply {
            // The second half takes twice as long and starts from -90 so the new face turns in
            // from the far side. A full flip takes 600 ms.
            duration  = 400
            interpolator = DecelerateInterpolator()
        }

        val animatorSet = AnimatorSet().apply {
            playSequentially(firstHalf, secondHalf)
            addListener(object : AnimatorListenerAdapter() {

                // The map entry is dropped first so a later change on this holder can start a new
                // flip.
                override fun onAnimationEnd(animation: Animator) {
                    runningAnimators.remove(holder)
                    dispatchAnimationFinished(holder)
                    dispatchChangeFinished(holder, true)
                    listener?.refresh()
                }

                override fun onAnimationStart(animation: Animator) {
                    dispatchAnimationStarted(holder)
                    dispatchChangeStarting(holder, true)
                    listener?.refresh()
                }
            })
        }

        // While a flip runs on this holder, the new set is never started and the running one keeps
        // going.
        if (runningAnimators[holder]?.isRunning != true) {
            lastAnimationTime = System.currentTimeMillis()
            animatorSet.start()
            runningAnimators[holder] = animatorSet
        }

        return true
    }

    /**
     * Reusing the holder keeps the same ImageView, so the flip animates the image the user already
     * sees.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true

    companion object {
        /**
         * Time in milliseconds compared against lastAnimationTime.
         */
        private const val DEBOUNCE_INTERVAL = 200L
    }
}

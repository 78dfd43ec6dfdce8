package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.databinding.TimelineSingleEventContentBinding
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment.BraleRioExoPlaybackFragment
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem

/* Helper class to help with the inline video clip for history items.
 * Use within a Fragment.
 */
class ActivityInlineVideoClipHelper {

    /**
     * We capture the timelineRecyclerView by reference within local helper vars so that the
     * implementing class can call a single destroy() and we don't need to keep track of all
     * of these dependencies.
     *
     * @param timelineRecyclerView - RecyclerView that contains the timeline
     * @param fragManager - FragmentManager for the context of the calling fragment
     * @param context - Either context or applicationContext from the calling fragment
     */
    fun initialize(timelineRecyclerView: RecyclerView?, fragManager: FragmentManager, context: Context?) {
        this.timelineRecyclerView = timelineRecyclerView
        // The scroll listener acts only while the layout manager is a LinearLayoutManager; with
        // any other manager, scrolling never stops a clip.
        timelineRecyclerView?.layoutManager = LinearLayoutManager(context)
        this.fragmentManager = fragManager
    }

    /**
     * We do this to avoid null reference and memory leaks
     */
    fun destroy() {
        // Only the references are dropped; a playing clip's fragment and scroll listener are left
        // as they are, so stop first.
        this.timelineRecyclerView = null
        this.fragmentManager = null
    }

    /**
     * Playing an inline video clip requires several different objects. This should be called from
     * your FlexibleAdapter (or whatever is the source of your event history item).
     * This helper is capable of playing just one at a time.
     *
     * @param eventHistoryItem This must have a correlatedId with a value
     * @param inlineVideoClipViewBinding The view binding object used to access UI widgets
     * @param inlineVideoClipAdapterItemPosition The position of this event history item
     */
    fun playInlineVideoClip(
        eventHistoryItem: EventHistoryItem,
        inlineVideoClipViewBinding: TimelineSingleEventContentBinding?,
        inlineVideoClipAdapterItemPosition: Int?
    ) {
        // First make sure we're not playing another clip
        stopPlayingInlineVideoClip()
        // A fresh view id per clip gives this row's container an id no other row shares, so the
        // fragment added here and the lookup in the stop method both resolve to this clip's
        // container only.
        val randomId = View.generateViewId()
        // The view that will be the container for the video clip
        inlineVideoClipViewBinding?.run {
            timelineSingleEventClipContainer.id = randomId
        }
        // Save this for reference
        this.inlineVideoClipViewBinding = inlineVideoClipViewBinding
        // Kept so the scroll listener can tell when this row leaves the visible range.
        this.inlineVideoClipAdapterItemPosition = inlineVideoClipAdapterItemPosition
        // Listener for scrolling to stop playing the clip
        timelineRecyclerView?.addOnScrollListener(timelineRecyclerViewScrollListener)
        // Create the fragment that will show the video clip
        val fragment =
            BraleRioExoPlaybackFragment.newInstance(
                arrayListOf(eventHistoryItem.correlatedId.toString()),
                true,
                "History",
                true
            )
        // Now we add this fragment
        fragmentManager?.run {
            beginTransaction().add(randomId, fragment).commit()
        }
    }

    /**
     * Use this when your UI is destroyed, the fragment is off-screen, and this is needed:
     *     activityInlineVideoClipHelper.stopPlayingInlineVideoClip()
     */
    fun stopPlayingInlineVideoClip() {
        // Passing the stored binding and position makes both checks below match, so the listener
        // and both references are cleared.
        stopPlayingInlineVideoClip(this.inlineVideoClipViewBinding, this.inlineVideoClipAdapterItemPosition)
    }

    /**
     * Use this when the user has selected to stop this video clip from playing.
     *
     * @param inlineVideoClipViewBinding The view binding object used to access UI widgets
     * @param inlineVideoClipAdapterItemPosition The position of this event history item
     */
    fun stopPlayingInlineVideoClip(
        inlineVideoClipViewBinding: TimelineSingleEventContentBinding?,
        inlineVideoClipAdapterItemPosition: Int?
    ) {
        inlineVideoClipViewBinding?.run {
            // Make the thumbnail visible and the video clip invisible
            timelineSingleEventThumbnail.timelineEventThumbnail.visibility = View.VISIBLE
            timelineSingleEventClipContainer.visibility = View.GONE
            // Now we stop the fragment that's playing the video clip
            fragmentManager?.run {
                findFragmentById(inlineVideoClipViewBinding.timelineSingleEventClipContainer.id)?.let { fragment ->
                    beginTransaction().remove(fragment).commit()
                }
            }
        }
        // Remove the listener
        if (this.inlineVideoClipAdapterItemPosition != null &&
            this.inlineVideoClipAdapterItemPosition == inlineVideoClipAdapterItemPosition) {
            timelineRecyclerView?.removeOnScrollListener(timelineRecyclerViewScrollListener)
            this.inlineVideoClipAdapterItemPosition = null
        }
        // We're not playing a video clip anymore so null out the ref
        if (this.inlineVideoClipViewBinding != null &&
            this.inlineVideoClipViewBinding === inlineVideoClipViewBinding) {
            this.inlineVideoClipViewBinding = null
        }
    }

    private var fragmentManager: FragmentManager? = null
    private var timelineRecyclerView: RecyclerView? = null
    private var inlineVideoClipViewBinding: TimelineSingleEventContentBinding? = null
    private var inlineVideoClipAdapterItemPosition: Int? = null

    /**
     * This listener is added when we're playing a video clip. It is removed when we're
     * no longer playing a video clip.
     */
    private val timelineRecyclerViewScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // If scroll happens and we're no longer visible in the list then stop playing
                // the video clip
                val rangeOfItemsImOn =
                    IntRange(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
                // With no stored position the clip counts as off screen and any scroll stops it.
                // Example: rows 3..7 visible and position 8 stored gives false, so playback stops.
                val isStillOnScreen = inlineVideoClipAdapterItemPosition?.let {
                    rangeOfItemsImOn.contains(it)
                } ?: false
                if (!isStillOnScreen) {
                    stopPlayingInlineVideoClip()
                }
            }
        }
    }
}

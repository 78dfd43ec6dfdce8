package app.activityhistory3

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.eventhistory.model.EventHistoryItem2
import app.navigation7.ActivityFeature
import app.ui.binding2.TimelineSingleEventContentBinding
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment.BraleRioExoPlaybackFragment

/**
 * Manages expandable event video clip panels in a RecyclerView.
 *
 * Encapsulates all state for showing/dismissing event video clips and handling
 * scroll-triggered auto-dismissal. Manages:
 * - Fragment transactions for event video clips
 * - Scroll listener for auto-dismissal when event scrolls off-screen
 * - Callback deferral for top video results
 * - Resource cleanup for lifecycle management
 */
class EventVideoPanelController {
    private var recyclerView: RecyclerView? = null
    private var fragmentManager: FragmentManager? = null

    // Callback deferred until the current event is dismissed
    private var pendingCallback: (() -> Unit)? = null

    // Event currently showing video clips and its position in the adapter
    private var eventBinding: TimelineSingleEventContentBinding? = null
    private var adapterPosition: Int? = null

    /**
     * Dismisses the open panel once its row leaves the visible range. For example, visible rows
     * 3..8 with a tracked position of 10 dismiss it.
     */
    private val scrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerView.layoutManager?.let { lm ->
                    val visibleRange = if (lm is LinearLayoutManager) {
                        IntRange(
                            lm.findFirstVisibleItemPosition(),
                            lm.findLastVisibleItemPosition()
                        )
                    } else {
                        // Non-linear layout managers give no visible range, so nothing is
                        // dismissed.
                        return
                    }
                    val position = adapterPosition
                    // A null position dismisses on any scroll, which also fires a callback
                    // deferred without a position.
                    if (position == null || !visibleRange.contains(position)) {
                        dismissCurrent()
                    }
                }
            }
        }

    /**
     * Leaves the scroll listener, eventBinding and adapterPosition in place.
     */
    fun clearReferences() {
        recyclerView = null
        fragmentManager = null
        pendingCallback = null
    }

    fun attach(
        recyclerView: RecyclerView?,
        fragManager: FragmentManager,
        context: Context
    ) {
        // Replaces any layout manager already set on the list.
        this.recyclerView = recyclerView?.apply {
            // LinearLayoutManager required for scroll-based event video panel dismissal
            layoutManager = LinearLayoutManager(context)
        }
        this.fragmentManager = fragManager
    }

    fun showEvent(
        eventHistoryItem: EventHistoryItem2,
        eventViewBinding: TimelineSingleEventContentBinding?,
        adapterItemPosition: Int?,
        customerId: Int?
    ) {
        // Closes the previous panel first and runs any pending callback, so at most one panel is
        // tracked.
        dismissCurrent()

        // Gives the clip container a fresh id so the fragment is added to this row's container.
        // dismissEvent later finds the fragment by that id.
        val clipContainerViewId = View.generateViewId()
        eventViewBinding?.let {
            it.clipContainer.id = clipContainerViewId
            eventBinding = it
        }
        adapterPosition = adapterItemPosition

        recyclerView?.addOnScrollListener(scrollListener)

        val eventId = eventHistoryItem.correlatedId.toString()
        val fragment = BraleRioExoPlaybackFragment.newInstance(
            clipIds = listOf(eventId),
            hideProgressBarOnClipReady = true,
            showSpeedAdjust = ActivityFeature.isEnabled(),
            hideCloseButton = true,
            customerId = customerId ?: 0
        )

        fragmentManager
            ?.beginTransaction()
            ?.add(clipContainerViewId, fragment)
            ?.commit()
    }

    fun deferUntilScroll(
        adapterItemPosition: Int?,
        topVideoResultsListener: () -> Unit
    ) {
        dismissCurrent()
        // Runs on the next dismissal, such as a scroll that takes the position off screen.
        pendingCallback = topVideoResultsListener
        adapterPosition = adapterItemPosition
    }

    /**
     * The timeline's own scroll report: dismisses the panel or deferred callback whose row has left
     * the visible range, as the list's scroll listener does.
     */
    fun onTimelineScrolled() {
        recyclerView?.let { scrollListener.onScrolled(it, 0, 0) }
    }

    fun dismissCurrent() {
        dismissEvent(eventBinding, adapterPosition)
    }

    fun dismissEvent(
        eventViewBinding: TimelineSingleEventContentBinding?,
        adapterItemPosition: Int?
    ) {
        // Runs at most once, because it is cleared right after.
        pendingCallback?.invoke()
        pendingCallback = null

        eventViewBinding?.let {
            it.thumbnail.root.visibility = View.VISIBLE
            it.thumbnail.thumbnail.visibility = View.VISIBLE
            it.clipContainer.visibility = View.GONE

            val fm = fragmentManager
            val fragment = fm?.findFragmentById(it.clipContainer.id)
            if (fragment != null && fm != null) {
                fm.beginTransaction().remove(fragment).commit()
            }
        }

        // The listener is removed only when the dismissed position matches the tracked one.
        if (adapterPosition != null && adapterItemPosition == adapterPosition) {
            recyclerView?.removeOnScrollListener(scrollListener)
            adapterPosition = null
        }

        eventBinding?.let {
            if (it == eventViewBinding) {
                eventBinding = null
            }
        }
    }
}

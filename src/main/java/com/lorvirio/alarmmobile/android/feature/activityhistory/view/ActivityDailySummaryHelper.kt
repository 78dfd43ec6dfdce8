/*
 * Keeps at most one daily summary card expanded inline in the activity history timeline.
 * initialize must run first to supply the recycler view and fragment. expandDailySummaryCard
 * detaches any previous card, inflates a new card layout into the item's container and starts
 * watching scrolls; the scroll listener collapses the card once its item leaves the visible rows.
 * Permission and dialog results go to a delegate built on demand.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.databinding.TimelineDailySummaryItemBinding
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.adapter.items.TimelineDailySummaryItem
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.CardDailySummaryPresenter
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate

class ActivityDailySummaryHelper {

    private val dailySummaryCard by lazy { ActivityDailySummaryCard() }
    private var timelineFragment: ActivityHistoryTimelineFragment? = null
    private var dailySummaryLayout: ActivityDailySummaryCardLayout? = null
    private var dailySummaryViewBinding: TimelineDailySummaryItemBinding? = null
    private var dailySummaryItem: TimelineDailySummaryItem? = null
    /**
     * Adapter position of the last expanded item, compared with the visible range on each scroll.
     */
    private var adapterItemPosition: Int? = null

    private var timelineRecyclerView: RecyclerView? = null

    private val timelineRecyclerViewScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layout = recyclerView.layoutManager
            if (layout is LinearLayoutManager) {
                // For example, with rows 4 to 9 visible and the card at position 12, the check
                // fails and the card is detached; a null position detaches on any scroll.
                val visibleRange =
                    layout.findFirstVisibleItemPosition()..layout.findLastVisibleItemPosition()
                val pos = adapterItemPosition
                if (pos != null && pos in visibleRange) return

                detachDailySummaryFragment()
                // Dropping the binding means a later detach no longer hides or empties that item's
                // container.
                dailySummaryViewBinding = null
            }
        }
    }

    fun initialize(
        timelineRecyclerView: RecyclerView?,
        timelineFragment: ActivityHistoryTimelineFragment,
    ) {
        // Installs a LinearLayoutManager because the scroll listener acts only when the layout
        // manager is one.
        timelineRecyclerView?.layoutManager = LinearLayoutManager(timelineFragment.context)
        this.timelineRecyclerView = timelineRecyclerView
        this.timelineFragment = timelineFragment
    }

    fun destroy() {
        timelineFragment = null
        dailySummaryLayout = null
        dailySummaryViewBinding = null
        timelineRecyclerView = null
    }

    /**
     * Expands the provided Daily Summary item
     *
     * @param dailySummaryItem item containing the [TimelineDailySummaryItemBinding]
     * representing the Daily Summary item that is currently expanded and days in past attached
     * @param viewBinding the [TimelineDailySummaryItemBinding] view binding of the in-line daily summary item
     * @param adapterPosition The adapter position of this daily summary item
     */
    fun expandDailySummaryCard(
        dailySummaryItem: TimelineDailySummaryItem?,
        viewBinding: TimelineDailySummaryItemBinding?,
        adapterPosition: Int?
    ) {
        // Collapsing first keeps a single card expanded and removes the scroll listener, so the
        // listener is not registered twice.
        detachDailySummaryFragment()

        // Gives the container a new id on each expansion, distinct from the id the other rows'
        // containers share through the same item layout.
        val containerId = View.generateViewId()
        dailySummaryViewBinding = viewBinding?.apply {
            timelineDailySummaryContentContainer.id = containerId
        }
        this.dailySummaryItem = dailySummaryItem
        this.adapterItemPosition = adapterPosition

        // The listener stays registered only while a card is expanded; detaching removes it.
        timelineRecyclerView?.addOnScrollListener(timelineRecyclerViewScrollListener)

        val parentView = viewBinding?.timelineDailySummaryContentContainer
        parentView?.visibility = View.VISIBLE
        // Needs initialize to have run; the activity is cast to MainActivity, which throws for any
        // other activity, and a missing item means 0 days in the past.
        timelineFragment?.let { fragment ->
            dailySummaryLayout = dailySummaryCard.provideFragmentForActivity(
                mainActivity = fragment.activity as MainActivity,
                alarmApplication = fragment.alarmApplication,
                daysInPast = dailySummaryItem?.daysInPast ?: 0
            ).apply {
                inflate(fragment.layoutInflater, parentView)
                // Ties the layout to the fragment's view lifecycle, the same owner later passed to
                // onDestroy when the card is detached.
                finishInflate(timelineFragment?.viewLifecycleOwner)
            }
        }
    }

    /**
     * Starts or stops the expanded card's presenter; nothing happens when no card layout exists or
     * its presenter has another type.
     */
    fun playOrPauseDailySummary(play: Boolean) {
        when {
            play -> (dailySummaryLayout?.presenter as? CardDailySummaryPresenter)?.onStart()
            !play -> (dailySummaryLayout?.presenter as? CardDailySummaryPresenter)?.onStop()
        }
    }

    /**
     * Removes the provided Daily Summary item
     */
    private fun detachDailySummaryFragment() {
        // Each step is skipped when its reference is null, so calling this with nothing expanded
        // does nothing.
        dailySummaryViewBinding?.timelineDailySummaryContentContainer?.let { view ->
            view.visibility = View.GONE
            view.removeAllViews()
        }

        timelineFragment?.getViewLifecycleOwner()?.let { lifecycleOwner ->
            dailySummaryLayout?.onDestroy(lifecycleOwner)
        }
        dailySummaryLayout = null

        dailySummaryItem?.resetDailySummaryItem()
        dailySummaryItem = null
        timelineRecyclerView?.removeOnScrollListener(timelineRecyclerViewScrollListener)
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // A new delegate is built for each result; with no fragment the result is dropped.
        buildDelegate()?.onNestedRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun onDialogFinished(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Like permission results, dialog results go to a freshly built delegate, together with
        // this card's tag.
        @Suppress("IfThenToSafeAccess")
        buildDelegate()?.onDialogFinished(requestCode, resultCode, data, dailySummaryCard.tag ?: "")
    }

    /**
     * The timeline fragment is passed twice, once as the host fragment and once as the
     * CardDialogShower that shows the card's dialogs.
     */
    private fun buildDelegate(): DashboardCardDelegate? {
        return timelineFragment?.let { timelineFragment ->
            val alarmApplication = timelineFragment.alarmApplication

            dailySummaryCard.createDelegateForActivity(
                alarmApplication,
                timelineFragment,
                timelineFragment,
            )
        }
    }
}

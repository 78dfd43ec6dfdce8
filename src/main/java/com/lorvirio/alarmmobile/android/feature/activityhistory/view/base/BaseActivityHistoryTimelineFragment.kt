/*
 * Shows the activity history timeline in a RecyclerView backed by a FlexibleAdapter, as the view
 * half of a presenter pair. The presenter drives it: showEventItems creates or reuses the adapter,
 * and updateItems merges each further page either through the adapter's load-more completion or by
 * inserting items at the top. The binding and the adapter are the shared state, and every use of
 * them is null-safe, so calls made before the view exists do nothing. After a new adapter is
 * attached, or when the fragment pauses, initEndlessScrollListener hands the adapter back to the
 * presenter to set up endless scrolling. Refresh and retry both restart loading through the
 * presenter's onReady.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.activityhistory3.EventVideoPanelController
import app.activityhistory4.CameraSelectionCallbacks
import app.resources2.StringResources
import app.snackbar.showSnackbarText
import app.ui.binding2.ActivityHistoryTimelineBinding
import app.util3.DataConsumer
import app.util4.Logger2
import activityhistory.timeline.TimelineLoadingItem
import activityhistory.timeline.TimelineSimpleLoadingItem
import activityhistory2.FilterSelection
import alarm.card.BaseCard
import alarm.card.CardHost
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryTimelinePresenter
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

@Suppress("TooManyFunctions")
@StabilityInferred(parameters = 0)
abstract class BaseActivityHistoryTimelineFragment<
    C : CameraSelectionCallbacks,
    V : BaseActivityHistoryTimelineView<P, V>,
    P : BaseActivityHistoryTimelinePresenter<P, V>,
    > : AlarmMvpFragment<CameraSelectionCallbacks, V, P>(),
    BaseActivityHistoryTimelineView<P, V>,
    FlexibleAdapter.EndlessScrollListener,
    CardHost {

    companion object

    /**
     * Null until onCreateView inflates the layout, so every access goes through a safe call.
     */
    protected var binding: ActivityHistoryTimelineBinding? = null
    /**
     * The JVM setter is renamed so that it does not clash with the protected setAdapter method,
     * which has the same signature.
     */
    var adapter: FlexibleAdapter<IFlexible<*>>? = null
        @JvmName("assignAdapter") set
    /**
     * One loading item is created lazily and reused, so hideLoadingItem can find it by identity
     * (===) instead of by equality.
     */
    private val endlessScrollListener by lazy { TimelineSimpleLoadingItem() }

    /**
     * Null when there is no presenter yet or when it is not of type P.
     */
    open val timelinePresenter: P?
        get() = super.getPresenter() as? P

    /**
     * Returns the first visible position, not the last; it is -1 with no binding or with a
     * non-linear layout manager.
     */
    val lastVisiblePosition: Int
        get() {
            val rv = binding?.timelineRecyclerView
            val llm = rv?.layoutManager as? LinearLayoutManager
            return llm?.findFirstVisibleItemPosition() ?: -1
        }

    /**
     * True only when item 0 is fully on screen; with no binding or layout manager the comparison
     * fails and the result is false.
     */
    protected val isFirstItemVisible: Boolean
        get() {
            val rv = binding?.timelineRecyclerView
            val llm = rv?.layoutManager as? LinearLayoutManager
            return llm?.findFirstCompletelyVisibleItemPosition() == 0
        }

    override fun registersWithActivity(): Boolean = false

    override fun isSwipeRefreshEnabled(): Boolean = true

    override fun hasParentFragment(): Boolean = true

    override fun getRefreshLayout(): SwipeRefreshLayout? = binding?.container

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is inflated with attachToParent set to false because the fragment framework
        // adds the returned root to the container.
        binding = ActivityHistoryTimelineBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding?.timelineFilterStandaloneButton?.setOnClickListener { onNavigateUp() }
    }

    /**
     * A pull-to-refresh reloads from scratch by calling the presenter's onReady.
     */
    override fun doRefresh() {
        timelinePresenter?.onReady()
    }

    /**
     * Only ends the refresh indicator; the content itself comes in through showEventItems or
     * updateItems.
     */
    override fun reloadContent() {
        finishRefresh()
    }

    /** A retry loads the timeline again, as a refresh does. */
    override fun onRetry2() {
        doRefresh()
    }

    override fun <T : ResponseBase> getResponse(type: Class<T>?): T = getCard(type)

    override fun displayMessage(messageResourceId: Int) = showMessageResource(messageResourceId)

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        // Every resume returns the list to its top.
        scrollToTop()
    }

    /**
     * Scrolls back to the top of the timeline; the parent screen calls this when it resumes.
     */
    override fun scrollToTop() {
        binding?.timelineRecyclerView?.smoothScrollToPosition(0)
    }

    override fun attachInlineVideo(inlineVideoClipHelper: EventVideoPanelController) {
        val timelineRecyclerView = binding?.timelineRecyclerView
        // requireContext throws if the fragment is not attached, so this must run while it is
        // attached.
        inlineVideoClipHelper.attach(timelineRecyclerView, childFragmentManager, requireContext())
    }

    override fun onAdditionalLoad(additionalRequestLoadDirection: FilterSelection) {
        // With everything selected, null items and a -1 delay end the adapter's load-more round.
        // Any other direction puts the loading item back at the top.
        if (additionalRequestLoadDirection is FilterSelection.AllSelected) {
            adapter?.onLoadMoreComplete(null, -1L)
        } else {
            resetEndlessScrollListener()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        timelinePresenter?.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onPause() {
        super.onPause()
        // Re-registers endless scrolling on pause with isDefaultFilter left false.
        initEndlessScrollListener()
    }

    private fun initEndlessScrollListener(isDefaultFilter: Boolean = false) {
        // Does nothing until an adapter exists.
        adapter?.let { timelinePresenter?.setupAdapter(it, this, isDefaultFilter) }
    }

    protected fun setAdapter(adapter: FlexibleAdapter<IFlexible<*>>?) {
        this.adapter = adapter
    }

    fun clearActivities(clearContents: Boolean, invalidateActivityFlags: Boolean) {
        timelinePresenter?.resetTimeline(clearContents, invalidateActivityFlags)
    }

    override fun scrollToPosition(position: Int) {
        binding?.timelineRecyclerView?.layoutManager?.scrollToPosition(position)
    }

    override fun enableRefresh() {
        refreshLayout?.isEnabled = true
    }

    override fun disableRefresh() {
        refreshLayout?.isEnabled = false
    }

    /**
     * Only logs, with no change to the list.
     */
    override fun noMoreLoad(newItemsSize: Int) {
        Logger2.logVerbose("newItemsSize = $newItemsSize")
        Logger2.logVerbose("Total pages loaded=" + adapter?.endlessCurrentPage)
        Logger2.logVerbose("Total items loaded=" + adapter?.itemCount)
    }

    override fun setLoadingVisible(loading: Boolean) {
        binding?.timelineProgressBar?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showEmptyMessage(message: String) {
        // The error text replaces the list; showEventItems reverses this.
        binding?.let {
            it.timelineError.visibility = View.VISIBLE
            it.timelineError.text = message
            it.timelineRecyclerView.visibility = View.GONE
        }
    }

    override fun showEventItems(items: List<IFlexible<*>>, isDefaultFilter: Boolean, refreshAdapter: Boolean) {
        with(binding) {
            this?.aiSearchSummary?.root?.visibility = View.GONE
            this?.timelineError?.visibility = View.GONE
            this?.timelineRecyclerView?.visibility = View.VISIBLE
        }

        // The existing adapter is kept unless refreshAdapter is true. A new adapter gets a fresh
        // layout manager and animator, and then its endless-scroll setup. If the RecyclerView is
        // missing, the new adapter is stored but neither attached nor set up.
        val adapter = adapter
        if (adapter != null && !refreshAdapter) {
            adapter.updateDataSet(items, true)
        } else {
            this.adapter = FlexibleAdapter(items)
            val binding = binding
            val recyclerView = binding?.timelineRecyclerView
            if (recyclerView != null) {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = this.adapter
                recyclerView.itemAnimator = DefaultItemAnimator()
                initEndlessScrollListener(isDefaultFilter)
            }
        }
    }

    override fun updateItems(
        newItems: List<IFlexible<*>>,
        isDefaultFilter: Boolean,
        refreshAdapter: Boolean,
        additionalRequestLoadDirection: FilterSelection,
        shouldRemoveHeader: Boolean
    ) {
        // With everything selected, new items are appended at the bottom through
        // onLoadMoreComplete with a 2500 ms delay. On a refresh, endless scrolling is registered
        // again and the status is set to MORE_TO_LOAD before that happens.
        if (additionalRequestLoadDirection is FilterSelection.AllSelected) {
            if (refreshAdapter) {
                initEndlessScrollListener(isDefaultFilter)
                timelinePresenter?.onLoadStatusChanged(TimelineLoadingItem.LoadingStatus.MORE_TO_LOAD)
            }
            adapter?.onLoadMoreComplete(newItems, 2500L)
        } else {
            // Otherwise items go on top. Example: the header at 0 is removed if requested, then
            // the loading item is inserted at 0. Three new items are then inserted above it, so
            // the loading item moves to 3, and the list scrolls to position 3.
            if (shouldRemoveHeader) {
                adapter?.removeItem(0)
            }
            resetEndlessScrollListener()
            adapter?.addItems(0, newItems)
            binding?.timelineRecyclerView?.scrollToPosition(newItems.size)
        }
    }

    override fun setItems(items: List<IFlexible<*>>) {
        // Replaces the whole data set, with animation on.
        adapter?.updateDataSet(items, true)
    }

    override fun onLoadMore(lastPosition: Int, currentPage: Int) {
        // Only the last position reaches the presenter; the page number is ignored.
        timelinePresenter?.onLoadMore(lastPosition)
    }

    override fun onLoadMoreFailed() {
        // The failure status is set first, then the load-more round is closed with no items.
        timelinePresenter?.onLoadStatusChanged(TimelineLoadingItem.LoadingStatus.LOAD_MORE_FAILED)
        adapter?.onLoadMoreComplete(null, -1L)
    }

    override fun showToast(textRes: Int) {
        // Shows nothing if there is no activity host.
        val activity = activityHost
        activity?.showSnackbarText(getString(textRes))
    }

    /**
     * The timeline loads older items at its top, so the loading item goes back at position 0.
     */
    private fun resetEndlessScrollListener() {
        adapter?.addItem(0, endlessScrollListener)
    }

    override fun showCancelError() {
        // Passes the cancel-failure title and description resources to setScrollPosition.
        setScrollPosition(
            StringResources.could_not_cancel_title,
            StringResources.could_not_cancel_description
        )
    }

    override fun setCardBehavior(behavior: DataConsumer<BaseCard>?) {
        // Do nothing
    }

    override fun hideLoadingItem() {
        adapter?.let {
            // The first item is removed only if it is this fragment's own loading item; an empty
            // adapter or any other first item is left as it is.
            if (it.itemCount > 0 && it.getItem(0) === endlessScrollListener) {
                it.removeItem(0)
            }
        }
    }

    override fun onDialogAction(dialog: DialogFragment, tag: String?) {
        // Every dialog action is handled as a dismissal, whatever its tag.
        onDialogDismissed(dialog)
    }

    override fun notifyItemChanged(position: Int) {
        adapter?.notifyItemChanged(position)
    }
}

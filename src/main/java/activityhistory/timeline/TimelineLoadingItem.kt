/*
 * Supplies the footer row at the end of the timeline. The row can show a progress bar, a retry
 * button, an end-of-results message or a notice with a button to search for older clips. The item
 * keeps a one-shot status that the owner sets through setStatus before a rebind. bindViewHolder
 * passes that status to the holder and then clears it. The holder keeps its own status across
 * binds and combines it with the adapter's endless-scroll flag and the item's payload to decide
 * which views show. The retry button calls the load-more callback and switches the holder to
 * RETRY_LOAD_MORE.
 */
package activityhistory.timeline

import android.view.View
import activityhistory.timeline.TimelineLoadingItem.LoadingStatus.DISABLE_ENDLESS
import activityhistory.timeline.TimelineLoadingItem.LoadingStatus.LOAD_MORE_FAILED
import activityhistory.timeline.TimelineLoadingItem.LoadingStatus.MORE_TO_LOAD
import activityhistory.timeline.TimelineLoadingItem.LoadingStatus.NO_MORE_LOAD
import activityhistory.timeline.TimelineLoadingItem.LoadingStatus.ON_CANCEL
import activityhistory.timeline.TimelineLoadingItem.LoadingStatus.ON_ERROR
import activityhistory.timeline.TimelineLoadingItem.LoadingStatus.RETRY_LOAD_MORE
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ui.binding2.TimelineBinding

/**
 * Loading footer displayed at the end of the timeline results.
 */
class TimelineLoadingItem(
        private val payload: List<Any>?,
        private val isDefaultFilterEnabled: Boolean,
        private val shouldShowMaximumDaysNotice: Boolean = false,
        private val loadMoreCallback: () -> Unit,
        private val searchForOlderClipsCallback: (() -> Unit)? = null) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<TimelineLoadingItem.TimelineLoadingViewHolder>() {

    enum class LoadingStatus {
        MORE_TO_LOAD, DISABLE_ENDLESS, LOAD_MORE_FAILED, RETRY_LOAD_MORE, NO_MORE_LOAD, ON_CANCEL, ON_ERROR
    }

    /**
     * This is a one-shot override. It stays null unless setStatus was called since the last bind.
     */
    private var status: LoadingStatus? = null

    /**
     * Every instance equals every other, and all share one hash code.
     */
    override fun equals(other: Any?) = other is TimelineLoadingItem

    override fun hashCode() = TimelineLoadingItem::class.java.hashCode()

    override fun getLayoutRes(): Int = LayoutIds.timeline_loading_item

    override fun bindViewHolder(adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>, holder: TimelineLoadingViewHolder, position: Int, payloads: MutableList<Any>?) {
        holder.bindLoadingState(payload, isDefaultFilterEnabled, shouldShowMaximumDaysNotice, status)
        // Clearing the status after one bind means a later rebind with no new setStatus call keeps
        // the holder's own status instead of replaying this one.
        status = null
    }

    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>?) =
        TimelineLoadingViewHolder(
            view,
            adapter,
            loadMoreCallback,
            searchForOlderClipsCallback
        )

    fun setStatus(statusEnum: LoadingStatus) {
        this.status = statusEnum
    }

    class TimelineLoadingViewHolder(
            view: View,
            adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>?,
            private val loadMoreCallback: () -> Unit,
            private val searchForOlderClipsCallback: (() -> Unit)?) : eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {

        private val binding: TimelineBinding = TimelineBinding.bind(view)
        /**
         * The holder's status lasts across binds; each bind may replace it with the item's
         * override.
         */
        private var status: LoadingStatus = MORE_TO_LOAD

        /**
         * The message depends on the filter flag. With the default filter on, the unfiltered
         * end-of-results string is used.
         */
        private fun getEndOfResultsText(isDefaultFilterEnabled: Boolean): String {
            val resId = if (isDefaultFilterEnabled) {
                StringResources.activity_history_end_of_unfiltered_results
            } else {
                StringResources.activity_history_end_of_results
            }
            return itemView.context.getString(resId)
        }

        /**
         * The limited-timeframe notice is always shown here; the search button shows only when a
         * callback exists and otherwise is set to GONE.
         */
        private fun showSearchOlderButton(callback: (() -> Unit)?) {
            binding.limitedTimeframe.visibility = View.VISIBLE

            if (callback != null) {
                binding.searchForOlderVideoClips.visibility = View.VISIBLE
                binding.searchForOlderVideoClips.setOnClickListener {
                    it.invokeCallback(callback)
                }
            } else {
                binding.searchForOlderVideoClips.visibility = View.GONE
            }
        }

        private fun View.invokeCallback(callback: () -> Unit) = callback()

        /**
         * Calls load more first, then shows only the progress bar. It sets RETRY_LOAD_MORE so the
         * next bind without an override keeps the spinner instead of falling back to
         * DISABLE_ENDLESS.
         */
        private fun onRetryClick(holder: TimelineLoadingViewHolder, view: View) {
            holder.loadMoreCallback.invoke()
            with(holder.binding) {
                loadMore.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                endOfResults.visibility = View.GONE
                limitedTimeframe.visibility = View.GONE
                searchForOlderVideoClips.visibility = View.GONE
            }
            holder.status = RETRY_LOAD_MORE
        }

        fun bindLoadingState(payloads: List<Any>?,
                             isDefaultFilterEnabled: Boolean,
                             shouldShowMaximumDaysNotice: Boolean,
                             statusOverride: LoadingStatus?
        ) {
            // A null override keeps the previous holder status. For example, after a retry click
            // with no setStatus call, the status stays RETRY_LOAD_MORE.
            status = statusOverride ?: status

            // Every bind starts from the end-of-results layout; the when block below may change
            // it.
            binding.progressBar.visibility = View.GONE
            binding.loadMore.visibility = View.GONE
            binding.endOfResults.visibility = View.VISIBLE

            // The older-clips notice is added only when asked for. Later branches may hide it
            // again.
            if (shouldShowMaximumDaysNotice) {
                showSearchOlderButton(searchForOlderClipsCallback)
            }

            binding.endOfResults.text = getEndOfResultsText(isDefaultFilterEnabled)
            // The retry listener is set again on every bind and routes through onRetryClick with
            // this holder.
            binding.loadMore.setOnClickListener { onRetryClick(this, it) }

            // LOAD_MORE_FAILED and RETRY_LOAD_MORE are never replaced by DISABLE_ENDLESS here. The
            // payload is checked only when this first branch is not taken. For example, with
            // status MORE_TO_LOAD and endless scrolling off, the status becomes DISABLE_ENDLESS and
            // NO_MORE_LOAD in the payload is ignored.
            if (!mAdapter.isEndlessScrollEnabled && status != LOAD_MORE_FAILED && status != RETRY_LOAD_MORE) {
                // DISABLE_ENDLESS keeps the end-of-results layout set above.
                status = DISABLE_ENDLESS
            } else if (payloads?.contains(eu.davidea.flexibleadapter.Payload.NO_MORE_LOAD) == true) {
                status = NO_MORE_LOAD
            }

            // Statuses that return early keep the end-of-results layout and reset to MORE_TO_LOAD
            // for the next bind.
            when (status) {
                DISABLE_ENDLESS ->
                    {
                        //no-op
                    }
                NO_MORE_LOAD -> {
                    // Restore the default value in preparation for the next invocation
                    status = MORE_TO_LOAD
                    return
                }
                ON_ERROR -> {
                    status = MORE_TO_LOAD
                    return
                }
                // ON_CANCEL also keeps the end-of-results layout; it resets the status without an
                // early return, and nothing follows the when block.
                ON_CANCEL -> status = MORE_TO_LOAD
                // After a failed load, the retry button is the only visible view and the status is
                // kept, so it survives rebinds until something replaces it.
                LOAD_MORE_FAILED -> {
                    binding.progressBar.visibility = View.GONE
                    binding.loadMore.visibility = View.VISIBLE
                    binding.endOfResults.visibility = View.GONE
                    binding.limitedTimeframe.visibility = View.GONE
                    binding.searchForOlderVideoClips.visibility = View.GONE
                    return
                }
                else -> {
                    // MORE_TO_LOAD and RETRY_LOAD_MORE fall here and show only the progress bar.
                    binding.progressBar.visibility = View.VISIBLE
                    binding.endOfResults.visibility = View.GONE
                    binding.limitedTimeframe.visibility = View.GONE
                    binding.searchForOlderVideoClips.visibility = View.GONE
                }
            }
        }

    }

}

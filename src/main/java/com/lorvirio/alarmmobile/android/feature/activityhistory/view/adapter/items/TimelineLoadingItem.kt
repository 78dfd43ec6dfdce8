/*
 * Builds the footer row of the timeline, which shows a progress bar, a load-more retry button or
 * an end-of-results message. The item keeps a one-shot status set through setStatus, which the
 * next bind hands to the view holder and then clears. The holder keeps its own status across
 * binds. It combines that status with the adapter's endless-scroll flag and the payload given at
 * construction to choose which view is visible. Tapping load more runs the callback, shows the
 * progress bar and marks the holder as retrying.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view.adapter.items

import android.view.View
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.TimelineLoadingItemBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.Payload
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class TimelineLoadingItem(
    private val payLoad: List<Any>?,
    private val isDefaultFilterEnabled: Boolean,
    private val loadMoreCallback: () -> Unit
) : AbstractFlexibleItem<TimelineLoadingItem.LoadingViewHolder>() {

    enum class StatusEnum {
        MORE_TO_LOAD, DISABLE_ENDLESS, LOAD_MORE_FAILED, RETRY_LOAD_MORE, NO_MORE_LOAD, ON_CANCEL, ON_ERROR
    }

    /**
     * Null means the holder keeps its own status. A non-null value applies to exactly one bind.
     */
    private var statusOverride: StatusEnum? = null

    /**
     * Every loading item equals every other and all share one hash, so a newly built loading item
     * is matched to the existing footer row.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is TimelineLoadingItem) {
            true
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return TimelineLoadingItem::class.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.timeline_loading_item
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): LoadingViewHolder {
        return LoadingViewHolder(view, adapter, loadMoreCallback)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: LoadingViewHolder,
        position: Int,
        payLoad: MutableList<Any>?
    ) {
        // This passes the payload list given at construction, not the bind's payLoad argument.
        holder.update(this.payLoad, isDefaultFilterEnabled, statusOverride)
        statusOverride = null
    }

    class LoadingViewHolder(
        private var view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?,
        private val loadMoreCallback: () -> Unit
    ) : FlexibleViewHolder(view, adapter) {

        private var viewBinding: TimelineLoadingItemBinding = TimelineLoadingItemBinding.bind(view)
        /**
         * This lives with the recycled holder, not the item, so it carries over between binds
         * unless an override or the logic below changes it.
         */
        private var status: StatusEnum = StatusEnum.MORE_TO_LOAD

        fun update(payLoad: List<Any>?, isDefaultFilterEnabled: Boolean, status: StatusEnum?) {
            if (status != null) {
                this.status = status
            }

            // Each bind starts from the end-of-results layout, so views left visible by an earlier
            // status do not linger.
            viewBinding.timelineProgressBar.setVisibility(View.GONE)
            viewBinding.timelineLoadMore.setVisibility(View.GONE)
            viewBinding.timelineEndOfResults.setVisibility(View.VISIBLE)
            viewBinding.timelineEndOfResults.setText(
                view.context.getString(
                    when (isDefaultFilterEnabled) {
                        true -> R.string.activity_history_end_of_unfiltered_results
                        false -> R.string.activity_history_end_of_results
                    }
                )
            )

            viewBinding.timelineLoadMore.setOnClickListener {
                loadMoreCallback()
                viewBinding.timelineLoadMore.setVisibility(View.GONE)
                viewBinding.timelineProgressBar.setVisibility(View.VISIBLE)
                viewBinding.timelineEndOfResults.setVisibility(View.GONE)
                this.status = StatusEnum.RETRY_LOAD_MORE
            }

            val localStatus = this.status
            // The two retry states are exempt, so with endless scrolling off a failed or pending
            // load is not replaced by DISABLE_ENDLESS.
            if (!mAdapter.isEndlessScrollEnabled() && localStatus != StatusEnum.LOAD_MORE_FAILED &&
                localStatus != StatusEnum.RETRY_LOAD_MORE
            ) {
                // Endless scrolling is off and no retry is pending
                this.status = StatusEnum.DISABLE_ENDLESS
            } else if (payLoad != null && payLoad.contains(Payload.NO_MORE_LOAD)) {
                this.status = StatusEnum.NO_MORE_LOAD
            }
            // Trace: with endless scrolling on, status MORE_TO_LOAD and no NO_MORE_LOAD payload,
            // the else branch shows the spinner and hides the end text. With that payload, the
            // status becomes NO_MORE_LOAD, the end text stays and the status is reset.
            when (this.status) {
                // NO_MORE_LOAD, ON_CANCEL and ON_ERROR keep the default end-of-results layout and
                // reset to MORE_TO_LOAD, so the next bind starts fresh.
                StatusEnum.NO_MORE_LOAD -> this.status = StatusEnum.MORE_TO_LOAD // Reset normal
                StatusEnum.DISABLE_ENDLESS -> {
                    // Do nothing, just use the current status
                }
                StatusEnum.ON_CANCEL -> this.status = StatusEnum.MORE_TO_LOAD // Reset normal
                StatusEnum.ON_ERROR -> this.status = StatusEnum.MORE_TO_LOAD // Reset normal
                // This state alone shows the load-more button, whose click moves the holder to
                // RETRY_LOAD_MORE.
                StatusEnum.LOAD_MORE_FAILED -> {
                    viewBinding.timelineProgressBar.setVisibility(View.GONE)
                    viewBinding.timelineLoadMore.setVisibility(View.VISIBLE)
                    viewBinding.timelineEndOfResults.setVisibility(View.GONE)
                }
                else -> {
                    viewBinding.timelineProgressBar.setVisibility(View.VISIBLE)
                    viewBinding.timelineEndOfResults.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * The status takes effect only when the item is next bound, and only for that one bind.
     */
    fun setStatus(statusEnum: StatusEnum) {
        statusOverride = statusEnum
    }
}

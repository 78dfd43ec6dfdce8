/*
 * Renders a collapsible daily activity summary card in the timeline, identified by how many days
 * in the past it covers. On each bind the holder picks a bar icon from the activity level and
 * shows or hides the content container from the item's isExpanded flag. A header tap asks
 * ActivityDailySummaryHelper to expand the card the first time after a bind, or to play or pause
 * afterwards, and then flips the flag. The expand state lives on the item rather than the holder,
 * and unbinding calls the helper's playOrPauseDailySummary with false.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view.adapter.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.CardHeaderInnerImageBinding
import com.lorvirio.alarmmobile.android.databinding.TimelineDailySummaryItemBinding
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityDailySummaryHelper
import app.imageloader3.ActivityIconLoader as DailySummaryDrawableHelper
import activity.ActivityLevel as DailySummaryActivityLevelEnum
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class TimelineDailySummaryItem(
    val daysInPast: Int,
    val activityLevel: Int?,
    val dailySummaryHelper: ActivityDailySummaryHelper
) : AbstractFlexibleItem<TimelineDailySummaryItem.DailySummaryViewHolder>() {

    /**
     * Read and flipped by the holder; cleared by resetDailySummaryItem and when a holder is
     * rebound to a different position.
     */
    var isExpanded: Boolean = false
    /**
     * Set true once expandDailySummaryCard has run; every update resets it to false.
     */
    var expandedViewIsInitialized = false

    class DailySummaryViewHolder(
        private val view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) : FlexibleViewHolder(view, adapter) {

        private val dailySummaryViewBinding = TimelineDailySummaryItemBinding.bind(view)

        private var imageStubBinding: CardHeaderInnerImageBinding? = null
        private var dailySummaryItem: TimelineDailySummaryItem? = null
        private var position: Int? = null

        init {
            // ViewStub calls this listener during inflate(), so imageStubBinding is set before
            // update first runs.
            dailySummaryViewBinding.timelineDailySummaryHeader.stubImportHeaderImage.setOnInflateListener { _, inflated ->
                imageStubBinding = CardHeaderInnerImageBinding.bind(inflated)
            }
            dailySummaryViewBinding.timelineDailySummaryHeader.stubImportHeaderImage.inflate()
        }

        fun update(dailySummaryItem: TimelineDailySummaryItem, position: Int) {
            // E.g. a holder last bound at position 3 and now bound at 7 collapses the item at 7;
            // on the first bind position is null and the item's state is kept.
            if (this.position != null && this.position != position) {
                // The holder was recycled for another position, so collapse it
                dailySummaryItem.isExpanded = false
            }
            this.position = position
            this.dailySummaryItem = dailySummaryItem
            // Clearing this makes the next header tap go through expandDailySummaryCard again for
            // the freshly bound views.
            dailySummaryItem.expandedViewIsInitialized = false

            val summaryLevelInt =
                dailySummaryItem.activityLevel?.let { DailySummaryActivityLevelEnum.fromValue(it) }
            // A null level, or any value other than low or high, falls back to the medium bars.
            val drawableRes = when (summaryLevelInt) {
                DailySummaryActivityLevelEnum.ACTIVITY_LOW -> R.drawable.activity_bars_low
                DailySummaryActivityLevelEnum.ACTIVITY_HIGH -> R.drawable.activity_bars_high
                else -> R.drawable.activity_bars_med
            }
            DailySummaryDrawableHelper.loadActivityIcon(
                drawableRes,
                imageStubBinding?.cardHeaderInnerImage
            )
            imageStubBinding?.cardHeaderInnerImage?.visibility = View.VISIBLE

            showContent(dailySummaryItem.isExpanded)

            // The listener is replaced on every update, so it always captures the current item and
            // position.
            dailySummaryViewBinding.timelineDailySummaryHeader.root.setOnClickListener {
                if (dailySummaryItem.expandedViewIsInitialized) {
                    // Passes the state the card is about to enter, because toggle runs after this
                    // call: a collapsed card passes true, an expanded one false.
                    dailySummaryItem.dailySummaryHelper.playOrPauseDailySummary(!dailySummaryItem.isExpanded)
                } else {
                    dailySummaryItem.dailySummaryHelper.expandDailySummaryCard(
                        dailySummaryItem,
                        dailySummaryViewBinding,
                        position
                    )
                    dailySummaryItem.expandedViewIsInitialized = true
                }
                toggle()
            }
        }

        private fun toggle() {
            dailySummaryItem?.let {
                it.isExpanded = !it.isExpanded
                showContent(it.isExpanded)
            }
        }

        private fun showContent(isExpanded: Boolean) {
            dailySummaryViewBinding.timelineDailySummaryContentContainer.visibility =
                if (isExpanded) View.VISIBLE else View.GONE
        }

        fun unbind() {
            // Sends false to the helper before dropping the reference, so a detached card does not
            // carry on playing.
            dailySummaryItem?.dailySummaryHelper?.playOrPauseDailySummary(false)
            dailySummaryItem = null
        }
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): DailySummaryViewHolder {
        return DailySummaryViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: DailySummaryViewHolder?,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder?.update(this, position)
    }

    override fun unbindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: DailySummaryViewHolder?,
        position: Int
    ) {
        super.unbindViewHolder(adapter, holder, position)
        holder?.unbind()
    }

    /**
     * Only daysInPast is compared, so two items for the same day count as the same row.
     */
    override fun equals(other: Any?) =
        other is TimelineDailySummaryItem && daysInPast == other.daysInPast

    override fun hashCode() = daysInPast.hashCode()

    override fun getLayoutRes() = R.layout.timeline_daily_summary_item

    override fun isHidden() = false

    /**
     * Returns the item to collapsed, so the next tap goes through expandDailySummaryCard again.
     */
    fun resetDailySummaryItem() {
        isExpanded = false
        expandedViewIsInitialized = false
    }
}

/*
 * Supplies a FlexibleAdapter row showing a date heading with an expand-all button. The item stores
 * the date text, presenter and first-header flag. The adapter asks it for the layout id, builds a
 * holder from the inflated view, then calls bindViewHolder, which passes all three values to the
 * holder.
 */
package activityhistory.timeline2

import android.view.View

import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.presenter.EnterpriseActivityHistoryTimelinePresenter

import app.ui.binding2.TimelineDateHeaderBinding2

import eu.davidea.flexibleadapter.FlexibleAdapter

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

import eu.davidea.viewholders.FlexibleViewHolder

import app.resources2.LayoutIds

import app.activityhistory.timeline.ExpandButtonBinder

class TimelineDateHeaderItem(
        private val date: String,
        private val timelinePresenter: EnterpriseActivityHistoryTimelinePresenter,
        private val isFirstHeader: Boolean
) : AbstractFlexibleItem<TimelineDateHeaderItem.TimelineDateHeaderViewHolder>() {

    /**
     * The view binding and ExpandButtonBinder are created once per holder, when the view is made,
     * and are reused each time the holder is bound to another item.
     */
    class TimelineDateHeaderViewHolder(private val view: View, adapter: FlexibleAdapter<IFlexible<*>>?) : FlexibleViewHolder(view, adapter) {

        private val binding: TimelineDateHeaderBinding2 = TimelineDateHeaderBinding2.bind(view)
        private val expandAllHelper: ExpandButtonBinder = ExpandButtonBinder()

        fun bind(date: String, timelinePresenter: EnterpriseActivityHistoryTimelinePresenter, isFirstHeader: Boolean) {
            binding.headerText.text = date
            bindExpandButton(timelinePresenter, isFirstHeader)
        }

        private fun bindExpandButton(timelinePresenter: EnterpriseActivityHistoryTimelinePresenter, isFirstHeader: Boolean) {
            // Button setup is delegated with the view's context, so the presenter and first-header
            // flag reach the binder unchanged.
            expandAllHelper.bindExpandButton(binding.expandAllButton, view.context, isFirstHeader, timelinePresenter)
        }
    }

    override fun getLayoutRes(): Int {
        return LayoutIds.timeline_date_header_item
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): TimelineDateHeaderViewHolder {
        return TimelineDateHeaderViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: TimelineDateHeaderViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // A null holder is skipped and payloads are ignored, so every bind rewrites both the text
        // and the button in full.
        holder?.bind(date, timelinePresenter, isFirstHeader)
    }

    /**
     * Only the date string is compared, so headers for the same date with different presenters or
     * flags count as the same item; hashCode uses the same field to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is TimelineDateHeaderItem -> date == other.date
            else -> false
        }
    }

    override fun hashCode(): Int {
        return date.hashCode()
    }
}

/*
 * Shows one cancelable command event as a row in a FlexibleAdapter timeline. bindViewHolder hands
 * the event to the holder, which fills the nested content binding through the shared updateView,
 * and then decides whether tapping the row opens the presenter's action sheet. updateView sits in
 * the companion so other code holding a content binding can reuse it and pass isExpanded as true.
 * Equality and hashing use only eventId, so the adapter treats two items for the same event as the
 * same row even when their other fields differ.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view.adapter.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.businessobject.GlyphConstantsColorEnum
import com.lorvirio.alarmmobile.android.databinding.TimelineCancelableEventContentBinding
import com.lorvirio.alarmmobile.android.databinding.TimelineCancelableEventItemBinding
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryTimelinePresenter
import com.lorvirio.alarmmobile.android.feature.commandtimeout.businessobject.CancelableCommandStatusEnum
import com.lorvirio.alarmmobile.android.feature.history.HistoryHelper
import com.lorvirio.alarmmobile.android.util.StringUtils
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class TimelineCancelableEventItem(
    private val eventHistoryItem: EventHistoryItem,
    private val timelinePresenter: ActivityHistoryTimelinePresenter?,
    private val hasContinuousRecordingOrSvr: Boolean
) : AbstractFlexibleItem<TimelineCancelableEventItem.CancelableEventViewHolder>() {

    class CancelableEventViewHolder(
        private val view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) : FlexibleViewHolder(view, adapter) {

        /**
         * Binds the whole row layout; updateView fills only its nested
         * timelineCancelableEventContent binding.
         */
        private val viewBinding = TimelineCancelableEventItemBinding.bind(view)

        fun update(eventHistoryItem: EventHistoryItem) {
            // Rows in the list are always drawn collapsed, so the description is capped at two
            // lines.
            updateView(eventHistoryItem, viewBinding.timelineCancelableEventContent, false)
        }
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): CancelableEventViewHolder {
        return CancelableEventViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: CancelableEventViewHolder?,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder?.update(eventHistoryItem)
        // A row is tappable when the command status equals CANCELABLE, or whenever
        // hasContinuousRecordingOrSvr is true, whatever the status.
        if (eventHistoryItem.commandStatusValue == CancelableCommandStatusEnum.CANCELABLE.value || hasContinuousRecordingOrSvr) {
            holder?.itemView?.setOnClickListener { timelinePresenter?.showActionSheet(eventHistoryItem, null) }
        } else {
            // Holders are recycled, so the listener must be cleared and clickable reset
            // explicitly, or a row reused from a tappable event would stay tappable.
            holder?.itemView?.setOnClickListener(null)
            holder?.itemView?.isClickable = false
        }
    }

    /**
     * Only eventId is compared, and hashCode uses the same field, keeping equal items' hashes
     * equal.
     */
    override fun equals(other: Any?) =
        other is TimelineCancelableEventItem &&
                eventHistoryItem.eventId == other.eventHistoryItem.eventId

    override fun hashCode() = eventHistoryItem.eventId.hashCode()

    override fun getLayoutRes() = R.layout.timeline_cancelable_event_item

    companion object {
        fun updateView(
            eventHistoryItem: EventHistoryItem,
            viewBinding: TimelineCancelableEventContentBinding,
            isExpanded: Boolean
        ) {
            val context = viewBinding.root.context

            viewBinding.timelineCancelableEventDevice.text = eventHistoryItem.deviceDescription
            viewBinding.timelineCancelableEventDesc.text = eventHistoryItem.eventDescription
            // Int.MAX_VALUE lifts the line cap when expanded; collapsed, at most two lines show.
            viewBinding.timelineCancelableEventDesc.maxLines = if (isExpanded) Int.MAX_VALUE else 2
            viewBinding.timelineCancelableEventTime.text =
                StringUtils.getBraleRioFilterTimeFormatted(context, eventHistoryItem.eventTime.time)

            // Glyph/secondary glyph
            val cancelableEventStatusEnum = CancelableCommandStatusEnum.fromInt(eventHistoryItem.commandStatusValue)
            val eventGlyph = HistoryHelper.getEventGlyph(eventHistoryItem)
            viewBinding.timelineCancelableEventGlyph.setImageResource(eventGlyph)
            val eventGlyphColor = GlyphConstantsColorEnum.getColor(eventGlyph)
            // A CANCELED command tints the glyph gray_80, overriding the color
            // GlyphConstantsColorEnum gives that glyph.
            BaseBrandingUtils.setImageViewTint(
                viewBinding.timelineCancelableEventGlyph,
                context.getColor(if (cancelableEventStatusEnum == CancelableCommandStatusEnum.CANCELED) R.color.gray_80 else eventGlyphColor)
            )

            viewBinding.timelineCancelableEventStatusPill.let { pillView ->
                pillView.text = cancelableEventStatusEnum.stringRes?.let { context.getString(it) }
                // With no colorRes the pill's existing tint is left as it is.
                cancelableEventStatusEnum.colorRes?.let {
                    pillView.background.setTint(context.getColor(it))
                }
            }
            viewBinding.timelineCancelableEventSecondaryGlyph.let { glyphView ->
                cancelableEventStatusEnum.iconRes?.let {
                    glyphView.setImageResource(it)
                } ?: glyphView.setImageDrawable(null)
                cancelableEventStatusEnum.colorRes?.let {
                    BaseBrandingUtils.setImageViewTint(glyphView, context.getColor(it))
                }
            }
        }
    }
}

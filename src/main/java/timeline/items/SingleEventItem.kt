/*
 * Shows one timeline event as a card with its thumbnail, primary time and optional secondary time,
 * as a flexible adapter row. The holder keeps the bound item so that unbinding can tell the item's
 * inline clip helper to dismiss the event at the holder's position. Items compare equal by event
 * id alone.
 */
package timeline.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardItemBinding
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.model.SystemGroupEventHistoryItemPresentable
import eu.davidea.flexibleadapter.FlexibleAdapter
import app.image.ImageUrl
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import app.resources2.LayoutIds
import app.activityhistory.timeline2.bindEventCard
import activityhistory2.TimelineEventViewParams

class SingleEventItem(
        val systemGroupEventHistoryItemPresentable: SystemGroupEventHistoryItemPresentable,
        val thumbnailUrl: ImageUrl?,
        val viewParams: TimelineEventViewParams
) : AbstractFlexibleItem<SingleEventItem.SingleEventViewHolder>() {

    override fun unbindViewHolder(
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
            holder: SingleEventViewHolder?,
            position: Int
    ) {
        super.unbindViewHolder(adapter, holder, position)
        // Runs after the base unbind and before the holder is reused, while the holder still has
        // the item whose view params it needs.
        holder?.releaseThumbnail()
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hashCode both use only the event id, so rows for the same event match even
        // if the thumbnail or view params differ.
        return other is SingleEventItem && systemGroupEventHistoryItemPresentable.eventId == other.systemGroupEventHistoryItemPresentable.eventId
    }

    override fun hashCode(): Int {
        return systemGroupEventHistoryItemPresentable.eventId.hashCode()
    }

    override fun getLayoutRes(): Int {
        return LayoutIds.timeline_single_event_item
    }

    override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
            holder: SingleEventViewHolder?,
            position: Int,
            payloads: MutableList<Any>?
    ) {
        holder?.bindItem(this)
    }

    override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): SingleEventViewHolder {
        return SingleEventViewHolder(view, adapter)
    }

    class SingleEventViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) : FlexibleViewHolder(view, adapter) {

        private var contentView = view
        private var binding: CardItemBinding = CardItemBinding.bind(view)
        private var item: SingleEventItem? = null

        fun releaseThumbnail() {
            // The item, its view params or the clip helper may be null, and in any of those cases
            // no dismissal happens; the item is cleared either way.
            item?.viewParams?.inlineVideoClipHelper?.dismissEvent(binding.singleEvent, absoluteAdapterPosition)
            item = null
        }

        fun bindItem(adapterItem: SingleEventItem) {
            item = adapterItem
            item?.let {
                // The card gets the holder's current adapter position together with the event's
                // thumbnail URL, view params, primary date and customer id.
                binding.bindEventCard(it.systemGroupEventHistoryItemPresentable, it.thumbnailUrl, it.viewParams, absoluteAdapterPosition, it.systemGroupEventHistoryItemPresentable.primaryDateParsed, it.systemGroupEventHistoryItemPresentable.customerId)
                binding.singleEvent.secondaryTime.setTextOrHide(it.systemGroupEventHistoryItemPresentable.secondaryDateParsed)
            }
        }
    }
}

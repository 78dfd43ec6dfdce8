/*
 * Renders event history items in one of two row layouts, chosen by the cancelable status passed in
 * at construction. NOT_CANCELABLE produces thumbnail rows, bound with the item and the shared
 * thumbnail URL, which may be null. Any other status produces time rows, bound from the item
 * alone.
 */
package app.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.cancel.CancelCode
import app.eventhistory.model.EventHistoryItemPresentable
import app.events3.ThumbnailEventViewHolder
import app.events3.TimeEventViewHolder
import app.image.ImageUrl
import app.ui.binding2.TimelineCancelableEventContentBinding
import app.ui.binding2.TimelineSingleEventContentBinding

class CancelableThumbnailAdapter(
    private val cancelableStatus: CancelCode,
    private val thumbnailUrl: ImageUrl?,
) : AdapterDelegate<EventHistoryItemPresentable, RecyclerView.ViewHolder>(EventHistoryItemPresentable::class.java) {

    /**
     * Any difference that the item's equals reports causes the row to be rebound.
     */
    override fun areContentsTheSame(
        oldItem: EventHistoryItemPresentable,
        newItem: EventHistoryItemPresentable,
    ): Boolean = oldItem == newItem

    /**
     * Identity is by eventId; full equality decides whether a rebind is needed.
     */
    override fun areItemsTheSame(
        oldItem: EventHistoryItemPresentable,
        newItem: EventHistoryItemPresentable,
    ): Boolean = oldItem.eventId == newItem.eventId

    override fun bind(model: EventHistoryItemPresentable, viewHolder: RecyclerView.ViewHolder) {

        // Dispatches on the holder's type rather than on the status; a holder of any other type is
        // left unbound.
        when (viewHolder) {
            is ThumbnailEventViewHolder -> viewHolder.bind(model, thumbnailUrl)
            is TimeEventViewHolder -> viewHolder.bind(model)
        }

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        // cancelableStatus is fixed for each instance, so every row this delegate creates uses the
        // same layout.
        return if (cancelableStatus == CancelCode.NOT_CANCELABLE) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = TimelineSingleEventContentBinding.inflate(inflater, parent, false)
            ThumbnailEventViewHolder(binding)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = TimelineCancelableEventContentBinding.inflate(inflater, parent, false)
            TimeEventViewHolder(binding)
        }

    }

}

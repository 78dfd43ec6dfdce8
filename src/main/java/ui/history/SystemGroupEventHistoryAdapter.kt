/*
 * An adapter delegate for system-group history events whose row layout is chosen by the cancel
 * code given at construction. NOT_CANCELABLE builds single-event rows with a thumbnail, and any
 * other code builds cancelable rows. createViewHolder inflates the chosen binding, bind dispatches
 * on the holder type, and the two diff callbacks tell list updates which rows are the same event
 * and whether they changed.
 */
package ui.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.cancel.CancelCode
import app.image.ImageUrl
import app.ui.binding2.TimelineCancelableEventContentBinding
import app.ui.binding2.TimelineSingleEventContentBinding
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.model.SystemGroupEventHistoryItemPresentable

class SystemGroupEventHistoryAdapter(private val cancelableStatus: CancelCode,
                                     private val thumbnailUrl: ImageUrl?) :
    AdapterDelegate<SystemGroupEventHistoryItemPresentable, RecyclerView.ViewHolder>(
        SystemGroupEventHistoryItemPresentable::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Because cancelableStatus never changes after construction, every holder one delegate
        // creates is the same kind.
        return if (cancelableStatus == CancelCode.NOT_CANCELABLE) {
            NonCancelableEventViewHolder(
                TimelineSingleEventContentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            CancelableEventViewHolder(
                TimelineCancelableEventContentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun areContentsTheSame(
        oldItem: SystemGroupEventHistoryItemPresentable,
        newItem: SystemGroupEventHistoryItemPresentable
    ): Boolean {
        // Full equality decides whether a row already matched by event ID needs rebinding.
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: SystemGroupEventHistoryItemPresentable,
        newItem: SystemGroupEventHistoryItemPresentable
    ): Boolean {
        // Identity rests on the event ID alone, so an edited item with the same ID is treated as a
        // change to that row rather than a removal and an insertion.
        return oldItem.eventId == newItem.eventId
    }

    override fun bind(model: SystemGroupEventHistoryItemPresentable,
                      viewHolder: RecyclerView.ViewHolder) {
        // A holder of any other type is left unbound.
        when (viewHolder) {
            is NonCancelableEventViewHolder -> {
                viewHolder.bindItem(model, thumbnailUrl)
            }
            is CancelableEventViewHolder -> {
                viewHolder.bindItem(model)
            }
        }
    }
}

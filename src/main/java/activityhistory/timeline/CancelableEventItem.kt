/*
 * Shows one event from the history as a row in a FlexibleAdapter timeline. On each bind the item
 * records its adapter position and has its view holder render the event. The event time is
 * formatted in the unit time zone. The item then attaches or removes a click handler, and clicks
 * go to the presenter together with the event. The adapter tells items apart only by event id, so
 * two items for the same event compare equal even when their other fields differ.
 */
package activityhistory.timeline

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.activityhistory.timeline2.bindActionSheetItem
import app.cancel.CancelCode
import app.eventhistory.model.EventHistoryItemPresentable
import app.resources2.LayoutIds
import app.zalnoza.thumbnail.TimeFormatter
import app.ui.binding2.TimelineEventBinding
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryTimelinePresenter
import java.util.TimeZone

public class CancelableEventItem(
  public val eventHistoryItem: EventHistoryItemPresentable,
  private val timelinePresenter: ActivityHistoryTimelinePresenter?,
  private val hasContinuousRecordingOrSvr: Boolean,
  private val unitTimeZone: TimeZone
) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<CancelableEventItem.CancelableEventViewHolder>() {

  /**
   * Adapter position from the latest bind, or null once the row is unbound; only this class can
   * change it.
   */
  public var boundPosition: Int? = null
    private set

  override fun unbindViewHolder(adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?, holder: CancelableEventViewHolder?,
    position: Int) {
    super.unbindViewHolder(adapter, holder, position)
    this.boundPosition = null
  }

  /**
   * Equality and hash both use only the event id, which keeps them consistent, so the adapter
   * treats a rebuilt item for the same event as the same entry.
   */
  override fun equals(other: Any?): Boolean {
    return other is CancelableEventItem && eventHistoryItem.eventId == other.eventHistoryItem.eventId
  }

  override fun hashCode(): Int {
    return eventHistoryItem.eventId.hashCode()
  }

  override fun getLayoutRes(): Int {
    return LayoutIds.timeline_cancelable_event_item
  }

  override fun bindViewHolder(adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?, holder: CancelableEventViewHolder?,
    position: Int, payloads: List<Any>?) {
    boundPosition = position

    holder?.bindEvent(this, unitTimeZone)
    val commandStatus = eventHistoryItem.commandStatus

    // Allow cancelable events, and non-cancelable events when continuous recording or SVR is
    // supported. Make sure we remove any old click listeners if they are not necessary or might
    // be out of date.
    if (commandStatus === CancelCode.CANCELABLE || hasContinuousRecordingOrSvr) {
      // set up click listener
      holder?.itemView?.setOnClickListener { view -> onItemClick(this, view) }
    } else {
      // remove old click listener
      holder?.itemView?.setOnClickListener(null)
      // Clearing the listener alone is not enough, because setting a listener on a View, even a
      // null one, marks it clickable; this stops a recycled row from reacting to touches.
      holder?.itemView?.isClickable = false
    }
  }

  override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?): CancelableEventViewHolder {
    return CancelableEventViewHolder(view, adapter)
  }

  private fun onItemClick(item: CancelableEventItem, view: View) {
    // The presenter is optional, and when it is null a click does nothing; the second argument is
    // always null here.
    item.timelinePresenter?.onEventItemClicked(item.eventHistoryItem, null)
  }

  public class CancelableEventViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?) :
    eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {

    private var rootView: View = view
    private var binding = TimelineEventBinding.bind(view)

    public fun bindEvent(item: CancelableEventItem, unitTimeZone: TimeZone) {
      val content = binding.content
      val eventHistoryItem = item.eventHistoryItem

      val context = rootView.context
      // The time text comes from the event date's epoch milliseconds, formatted with the unit time
      // zone passed in from the item.
      content.bindActionSheetItem(eventHistoryItem, false,
          TimeFormatter.formatTimeInZone(context, eventHistoryItem.eventDate.time, unitTimeZone))
    }
  }
}

/*
 * Builds the date header rows of a FlexibleAdapter timeline. Each item holds a date and display
 * settings and passes them all to its view holder on every bind. The holder shows the date
 * formatted in the unit time zone. Only on the first header, and only when a presenter exists, it
 * also shows a filter button that asks the presenter to load its initial data. Items are equal
 * when their dates are equal, and the date is exposed through HasDate.
 */
package activityhistory.timeline

import android.view.View
import app.activityhistory.timeline2.formatEventDate
import app.resources2.LayoutIds
import app.ui.binding2.TimelineDateHeaderBinding
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryTimelinePresenter
import java.util.Date
import java.util.TimeZone

public class DateHeaderItem(
  private val date: Date,
  private val timelinePresenter: ActivityHistoryTimelinePresenter?,
  private val isFirstHeader: Boolean,
  private val filterIconGlyph: Int,
  private val unitTimeZone: TimeZone
) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<DateHeaderItem.DateHeaderViewHolder>(), HasDate {

  /**
   * Two headers with the same Date are one entry to the adapter, whatever their other fields hold.
   */
  override fun equals(other: Any?): Boolean {
    return other is DateHeaderItem && this.date == other.date
  }

  override fun hashCode(): Int {
    return date.hashCode()
  }

  override fun getDate(): Date {
    return this.date
  }

  override fun getLayoutRes(): Int {
    return LayoutIds.video_timeline_date_header_item
  }

  override fun bindViewHolder(adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>?, holder: DateHeaderViewHolder?, position: Int,
    payloads: List<Any>?) {
    holder?.bind(date, timelinePresenter, isFirstHeader, filterIconGlyph, unitTimeZone)
  }

  override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>?):
    DateHeaderViewHolder {
    return DateHeaderViewHolder(view, adapter)
  }

  public class DateHeaderViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>?) :
    eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {

    private var rootView: View = view
    private var binding = TimelineDateHeaderBinding.bind(view)

    private fun onHeaderClick(
      timelinePresenter: ActivityHistoryTimelinePresenter,
      view: View
    ) {
      // A tap on the filter button only triggers the presenter's initial data load.
      timelinePresenter.loadInitialData()
    }

    public fun bind(
      date: Date,
      timelinePresenter: ActivityHistoryTimelinePresenter?,
      isFirstHeader: Boolean, filterIconGlyph: Int,
      timeZone: TimeZone
    ) {
      binding.timelineDateHeaderText.text = rootView.context.formatEventDate(date, timeZone)

      val filterButton = binding.timelineFilterButton
      // only add filter to first date header
      if (isFirstHeader && timelinePresenter != null) {
        filterButton.visibility = View.VISIBLE
        filterButton.setOnClickListener { view -> onHeaderClick(timelinePresenter, view) }
      } else {
        // INVISIBLE rather than GONE keeps the button's layout space, so the header text sits in
        // the same place on every header.
        filterButton.visibility = View.INVISIBLE
      }

      // The icon is set on every bind, even when the button is hidden.
      binding.timelineFilterButton.setImageResource(filterIconGlyph)
    }
  }
}

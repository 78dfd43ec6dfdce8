package activityhistory.timeline

import com.lorvirio.alarmmobile.android.databinding.CardHeaderInnerImageBinding as ActivityBarsChart
import activity.ActivityLevel
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import app.activityhistory3.DailySummaryCardHolder
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.ui.binding2.TimelineDailySummaryBinding
import app.imageloader3.ActivityIconLoader

public class DailySummaryItem(
  public val daysInPast: Int,
  public val activityLevel: Int?,
  public val dailySummaryHelper: DailySummaryCardHolder
) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<DailySummaryItem.DailySummaryViewHolder>() {
  /**
   * Reset to false on every bind. The first toggle after any bind therefore always calls bindCard.
   */
  public var wasInteracted: Boolean = false
  public var expanded: Boolean = false
    public set(expanded) {
      field = expanded
    }

    /**
     * Resets the expanded and interaction state of this item.
     */
    public fun reset() {
      expanded = false
      wasInteracted = false
    }

  public override fun unbindViewHolder(adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?, holder: DailySummaryViewHolder?,
    position: Int) {
    super.unbindViewHolder(adapter, holder, position)
    holder?.unbind()
  }

  override fun equals(other: Any?): Boolean {
    // Items are equal when they describe the same day offset.
    return other is DailySummaryItem && this.daysInPast == other.daysInPast
  }

  public override fun hashCode(): Int {
    return daysInPast.hashCode()
  }

  public override fun getLayoutRes(): Int {
    return LayoutIds.timeline_daily_summary_item
  }

  public override fun bindViewHolder(adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?, holder: DailySummaryViewHolder?,
    position: Int, payloads: List<Any>?) {
    holder?.bind(this, position)
  }

  public override fun createViewHolder(view: View,
    adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?): DailySummaryViewHolder {
    return DailySummaryViewHolder(view, adapter)
  }

  override fun isHidden(): Boolean {
    // This item is never hidden.
    return false
  }

  public class DailySummaryViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>?) :
    eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
    private var rootView: View = view
    private var binding = TimelineDailySummaryBinding.bind(view)
    private var chartBinding: ActivityBarsChart? = null
    private var boundItem: DailySummaryItem? = null
    private var boundPosition: Int? = null

    init {
      // Inflate the activity chart stub up front and keep a binding to its content.
      binding.timelineDailySummaryHeader.stubImportHeaderImage.setOnInflateListener { stub, view ->
        this.onChartInflated(stub, view)
      }
      // The listener is registered before inflate() so it fires and sets chartBinding before the
      // first bind.
      binding.timelineDailySummaryHeader.stubImportHeaderImage.inflate()
    }

    private fun onChartInflated(stub: ViewStub, view: View) {
      chartBinding = ActivityBarsChart.bind(view)
    }

    /**
     * Show the summary, or hide it based on the card state.
     */
    private fun setContentVisible(visible: Boolean) {
      binding.timelineDailySummaryContentContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun toggleExpanded() {
      // Has no effect while the holder is unbound, because boundItem is then null.
      boundItem?.let { boundItem ->
        boundItem.expanded = !boundItem.expanded
        setContentVisible(boundItem.expanded)
      }
    }

    private fun onToggleClick(item: DailySummaryItem, holder: DailySummaryViewHolder,
      boundPosition: Int) {
      // The first tap after a bind fills the card. Later taps set playback to the state being
      // entered: play when expanding, stop when collapsing.
      if (!item.wasInteracted) {
        item.dailySummaryHelper.bindCard(item, holder.binding, boundPosition)
        item.wasInteracted = true
      } else {
        item.dailySummaryHelper.setPlaying(!item.expanded)
      }

      holder.toggleExpanded()
    }

    /**
     * Unbinds the view holder. Called when the item unbinds it.
     */
    public fun unbind() {
      // Playback stops before the reference is dropped, so a card that is no longer bound does not
      // keep playing.
      boundItem?.dailySummaryHelper?.setPlaying(false)
      boundItem = null
    }

    public fun bind(dailySummaryItem: DailySummaryItem, adapterPosition: Int) {
      // When the user scrolls the header will no longer be bound to its item. We must clear out
      // the references to the old item so it updates if it changes.
      boundPosition?.let { boundPosition ->
        if (boundPosition != adapterPosition) {
          // When we bind a view to a different adapter position we should reset the item data
          dailySummaryItem.expanded = false
        }
      }
      // The old position is compared before being overwritten. On the very first bind it is null,
      // so the item's expanded state is kept.
      boundPosition = adapterPosition
      boundItem = dailySummaryItem

      dailySummaryItem.wasInteracted = false

      // Default to the medium bars when no activity level is known
      val activityLevelEnum = dailySummaryItem.activityLevel?.let { ActivityLevel.fromValue(it) }

      // Any level other than high or low, including an unknown or null one, shows the medium bars.
      val activityLevel = when (activityLevelEnum) {
        ActivityLevel.ACTIVITY_HIGH -> DrawableResources.activity_bars_high
        ActivityLevel.ACTIVITY_LOW -> DrawableResources.activity_bars_low
        else -> DrawableResources.activity_bars_med
      }

      ActivityIconLoader.loadActivityIcon(activityLevel, chartBinding?.cardHeaderInnerImage)
      chartBinding?.cardHeaderInnerImage?.visibility = View.VISIBLE

      // Set initial state of card from the expanded state
      setContentVisible(dailySummaryItem.expanded)
      binding.timelineDailySummaryHeader.root.setOnClickListener {
        // The listener captures this bind's item and position. Each rebind replaces it, so clicks
        // never act on a stale item.
        onToggleClick(dailySummaryItem, this, adapterPosition)
      }
    }
  }
}

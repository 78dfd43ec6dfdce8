/*
 * Shows an AI search summary as a timeline row, rendered with Compose inside a view-based
 * FlexibleAdapter list. The item holds the summary data and a click callback. On each bind, the
 * view holder replaces the hosted Compose content with AiSearchSummary built from that data. When
 * a row view holder is created, the item also queues an accessibility focus event on the row.
 */
package activityhistory.timeline

import activityhistory2.SummaryModel
import aisearch.ui.AiSearchSummary
import android.view.View
import android.view.accessibility.AccessibilityEvent
import app.commonui.theme.setViewContentAndTheme
import app.resources2.LayoutIds
import app.ui.binding2.ComposeViewBinding3

/**
 * Timeline item representing an AI search summary.
 *
 * @param summaryModel The summary data to display.
 * @param onClick Click handler passed on to the summary.
 */
public class TimelineAiSearchSummaryItem(
  private val summaryModel: SummaryModel,
  private val onClick: () -> Unit,
) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<TimelineAiSearchSummaryItem.AiSearchSummaryViewHolder>() {

  /**
   * Items are equal when their summary models are equal, so the adapter matches rows by content.
   */
  override fun equals(other: Any?): Boolean {
    return other is TimelineAiSearchSummaryItem && summaryModel == other.summaryModel
  }

  override fun hashCode(): Int {
    return summaryModel.hashCode()
  }

  override fun getLayoutRes(): Int {
    return LayoutIds.timeline_ai_search_summary_item
  }

  override fun bindViewHolder(
    adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>,
    holder: AiSearchSummaryViewHolder,
    position: Int,
    payloads: List<Any>?
  ) {
    holder.bind(summaryModel, onClick)
  }

  override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>): AiSearchSummaryViewHolder {
    val viewHolder = AiSearchSummaryViewHolder(view, adapter)
    // Announce focus to accessibility services once the posted work runs.
    view.post { view.announceFocus() }
    return viewHolder
  }

  private fun View.announceFocus() {
    this.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
  }

  public class AiSearchSummaryViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>) :
    eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {

    private val binding = ComposeViewBinding3.bind(view)

    public fun bind(
      model: SummaryModel,
      onClick: () -> Unit,
    ) {
      // Only model.summary reaches the composable, and the content is set again on each bind.
      binding.root.setViewContentAndTheme {
        AiSearchSummary(
          summary = model.summary,
          onClick = onClick,
        )
      }
    }
  }
}

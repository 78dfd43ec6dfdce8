package app.eventhistory.ui

import app.eventhistory.model.EventHistoryDayItemPresentable
import app.eventhistory.model.EventHistoryItemPresentable

/**
 * View contract for presenting event history
 */
interface EventHistoryView {
    /**
     * Inform the user if there are no event history items
     */
    fun showEmptyState()
    /**
     * Show a list of event history items
     *
     * @param eventHistoryItems events to show
     */
    fun showEventItems(eventHistoryItems: List<EventHistoryDayItemPresentable>)
    /**
     * Append the given list of event items onto the current list of event items
     *
     * @param extraEventHistoryItems additional events to append
     */
    fun appendEventItems(extraEventHistoryItems: List<EventHistoryDayItemPresentable>)
    /**
     * An event history item was selected
     *
     * @param eventHistoryItem event item selected
     */
    fun onEventItemSelected(eventHistoryItem: EventHistoryItemPresentable?)
    /**
     * Hide the loading indicator
     */
    fun hideLoading()
}

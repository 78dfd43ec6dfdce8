package com.lorvirio.alarmmobile.feature.elevators.ui.dashboardCard

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import app.list.adapter.ItemAdapter
import app.ui.contract.PageViewHolder
import app.elevators.presentable.ElevatorItemPresentable

/**
 * Adapter whose items are pages of elevators, each page shown as an [ElevatorGridCard].
 */
class ElevatorsPagedAdapter(
    items: List<List<ElevatorItemPresentable>>,
    private val onElevatorClicked: (deviceId: Int, status: Int) -> Unit
) : ItemAdapter<ElevatorGridCard, List<ElevatorItemPresentable>>(items) {

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val context = holder.itemView.context
        val view = getOrCreateBinding(context, position)
        val card = view as ElevatorGridCard
        card.elevatorPages = items[position]
        super.onBindViewHolder(holder, position)
    }

    /**
     * Creates the [ElevatorGridCard] that shows one page of elevators.
     */
    override fun createBinding(context: Context, item: List<ElevatorItemPresentable>): ElevatorGridCard =
        ElevatorGridCard(context, item, onElevatorClicked)

    /** Partial bind: refreshes only the elevators whose ids are passed as payload. */
    override fun onBindViewHolder(holder: PageViewHolder, position: Int, payloads: List<Any>) {
        val context = holder.itemView.context
        val view = getOrCreateBinding(context, position)
        val card = view as ElevatorGridCard
        // The page is set before the payload check so the partial refresh works on the current
        // items.
        card.elevatorPages = items[position]
        // Payload sent by updatePagesAndNotify: ids of the elevators on this page whose polling completed
        @Suppress("UNCHECKED_CAST")
        val payload = payloads.filterIsInstance<List<*>>().takeIf { it.isNotEmpty() }?.flatten() as? List<Int>
        // All List payloads are merged. An empty payload list, or one holding no List, falls
        // through to a full bind. The cast does not check the element type.
        if (payload != null) {
            card.refreshCompletedDevices(payload)
            return
        }
        super.onBindViewHolder(holder, position)
    }

    /** Replaces the pages and dispatches the diff against the previous ones. */
    fun submitPages(pages: List<List<ElevatorItemPresentable>>) {
        // The diff is built from the old pages before they are replaced. It is dispatched only
        // after items holds the new pages, because the rebinds it triggers read items.
        val diffResult = DiffUtil.calculateDiff(ElevatorPagesDiffCallback(items, pages))
        items = pages
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Sets the pages and notifies each page holding an elevator whose polling completed,
     * passing the ids of those elevators as payload.
     */
    fun updatePagesAndNotify(pages: List<List<ElevatorItemPresentable>>, uberPollingCompletedIds: List<Int>) {
        items = pages
        for ((pageIndex, pageItems) in pages.withIndex()) {
            // Keeps the ids found on this page in their order in uberPollingCompletedIds. For
            // example, pages [[1,2],[3]] with ids [3,2] notify page 0 with [2] and page 1 with
            // [3].
            val changedInPage = uberPollingCompletedIds.filter { elevatorId ->
                pageItems.isNotEmpty() && pageItems.any { it.deviceId == elevatorId }
            }
            // Only pages holding a completed id are notified. Other pages are not rebound here.
            if (changedInPage.isNotEmpty()) {
                notifyItemChanged(pageIndex, changedInPage)
            }
        }
    }
}

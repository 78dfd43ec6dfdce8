/*
 * Garage door list item that keeps its own reference to the ShadeRepository it passes to the
 * superclass. It uses that reference to build its payload and polling ids, both keyed by index.
 */
package app.mitera

import app.dashboard.items.GarageDoorListItem
import app.shades.ShadeRepository
import app.ui.card.PresentableParams
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem

class GarageDoorPoller : GarageDoorListItem {
    private val pollingManager2: ShadeRepository

    constructor(customerId: Int, uberPollingManager: ShadeRepository, item: GarageDoorItem, params: PresentableParams) : super(
        customerId,
        uberPollingManager,
        item,
        params,
    ) {
        pollingManager2 = uberPollingManager
    }

    /**
     * Payload is the repository's shade level for this item's id at index, and may be null.
     */
    override fun createPayload(): Int? = pollingManager2.getShadeLevel(super.getId(), index)

    override fun getPollingIds(): Set<Int> = pollingManager2.getCustomerShadeIds(index)
}

/*
 * Lock dashboard item that keeps the ShadeRepository given to its superclass and derives its
 * payload and polling ids from it, keyed by iconRes.
 */
package app.mitera

import app.dashboard.items.LockDashboardItem
import app.shades.ShadeRepository
import app.ui.card.PresentableParams
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem

class LockPoller : LockDashboardItem {
    private val pollingManager: ShadeRepository

    constructor(customerId: Int, uberPollingManager: ShadeRepository, item: LockItem, params: PresentableParams) : super(
        customerId,
        uberPollingManager,
        item,
        params,
    ) {
        pollingManager = uberPollingManager
    }

    /**
     * Payload is the repository's index for this item's id and iconRes, and may be null.
     */
    override fun createPayload(): Int? = pollingManager.getShadeIndex(super.getId(), iconRes)

    override fun getPollingIds(): Set<Int> = pollingManager.getCustomerIds(iconRes)
}

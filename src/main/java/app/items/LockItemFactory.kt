/*
 * Wraps each LockItem in a LockPoller that takes the item's own customer id, the application's
 * polling manager and the presentation params.
 */
package app.items

import app.core2.AlarmAppContract
import app.mitera.LockPoller
import app.ui.card.PresentableParams
import app.ui2.PollingTask
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem

class LockItemFactory(alarmApplication: AlarmAppContract, params: PresentableParams) : PollingTask<LockItem, LockPoller>(alarmApplication, params) {

    override fun createItem(item: LockItem, params: PresentableParams): LockPoller {
        return LockPoller(item.customerId, alarmApplication.repository, item, params)
    }
}

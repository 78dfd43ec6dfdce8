/*
 * Builds a GarageDoorListItem per GarageDoorItem from the application's customerId and polling
 * manager, the item, the params and the offline-status flag fixed at construction.
 */
package app.items

import app.core2.AlarmAppContract
import app.ui.card.PresentableParams
import app.ui2.PollingTask
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import app.dashboard.items.GarageDoorListItem

class GarageDoorOfflineItemFactory(alarmApplication: AlarmAppContract, params: PresentableParams, private val hasOfflineStatusPermission: Boolean) : PollingTask<GarageDoorItem, GarageDoorListItem>(alarmApplication, params) {
    /**
     * Holds the same object as alarmApplication; only repository is read through it.
     */
    private val application = alarmApplication

    override fun createItem(item: GarageDoorItem, params: PresentableParams): GarageDoorListItem {
        return GarageDoorListItem(alarmApplication.customerId, application.repository, item, params, hasOfflineStatusPermission)
    }
}

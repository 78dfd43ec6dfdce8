/*
 * Builds a GarageDoorPoller for each GarageDoorItem handed to the PollingTask base, taking the
 * customer id from the item itself and the shared UberPollingManager from the application.
 */
package app.items

import app.core2.AlarmAppContract
import app.mitera.GarageDoorPoller
import app.ui.card.PresentableParams
import app.ui2.PollingTask
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem

class GarageDoorItemFactory(alarmApplication: AlarmAppContract, params: PresentableParams) : PollingTask<GarageDoorItem, GarageDoorPoller>(alarmApplication, params) {

    override fun createItem(item: GarageDoorItem, params: PresentableParams): GarageDoorPoller {
        return GarageDoorPoller(item.customerId, alarmApplication.repository, item, params)
    }
}

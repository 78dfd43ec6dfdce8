/*
 * Turns each ThermostatItem into a ThermostatItemEntry for the polling-based card list.
 */
package app.thermostat3

import app.core2.AlarmAppContract
import app.dashboard.items.ThermostatItemEntry
import app.ui.card.PresentableParams
import app.ui2.PollingTask
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem

/**
 * Binds information from thermostat items to [ThermostatItemEntry]s.
 *
 */
class ThermostatLoader(
    alarmApplication: AlarmAppContract,
    params: PresentableParams,
) : PollingTask<ThermostatItem, ThermostatItemEntry>(alarmApplication, params) {
    /**
     * Each entry gets the application's customer id and repository, along with the item and the
     * params passed in.
     */
    override fun createItem(
        item: ThermostatItem,
        params: PresentableParams,
    ): ThermostatItemEntry = ThermostatItemEntry(alarmApplication.customerId, alarmApplication.repository, item, params)
}

/*
 * Turns each DataItemRow polled through PollingTask into a SensorListItem carrying the
 * application's customerId, its polling manager, the row and the params.
 */
package app.items

import app.core2.AlarmAppContract
import app.dashboard.items.SensorListItem
import app.dataitem.DataItemRow
import app.ui.card.PresentableParams
import app.ui2.PollingTask

class ItemModelFactory(alarmApplication: AlarmAppContract, defaultParams: PresentableParams) : PollingTask<DataItemRow, SensorListItem>(alarmApplication, defaultParams) {

    override fun createItem(item: DataItemRow, params: PresentableParams): SensorListItem {
        return SensorListItem(alarmApplication.customerId, alarmApplication.repository, item, params)
    }
}

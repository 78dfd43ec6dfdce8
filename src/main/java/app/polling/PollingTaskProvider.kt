package app.polling

import app.core2.AlarmAppContract
import app.elevator.PollingGateItem
import app.elevators.presentable.ElevatorItemListItem
import app.shades.ShadeRepository
import app.ui.card.PresentableParams
import app.ui2.PollingTask

/**
 * The elevator card's item factory: one [PollingGateItem] per elevator, for the selected customer,
 * polled through [uberPollingManager].
 */
class PollingTaskProvider(
    alarmApplication: AlarmAppContract,
    params: PresentableParams,
    private val uberPollingManager: ShadeRepository
) : PollingTask<ElevatorItemListItem, PollingGateItem>(alarmApplication, params) {

    override fun createItem(item: ElevatorItemListItem, params: PresentableParams): PollingGateItem =
        PollingGateItem(alarmApplication.customerId, item, params, uberPollingManager)
}

/*
 * PollingTask subclass that builds one TellaLixDeviceGroupPoller per TellaLixDeviceGroup, filling
 * in customer id and repository from the application.
 */
package tellalix

import app.core2.AlarmAppContract
import app.ui.card.PresentableParams
import app.ui2.PollingTask
import com.lorvirio.alarmmobile.android.feature.tellalix.model.TellaLixDeviceGroup

class TellaLixDeviceGroupPollerFactory(
    alarmApplication: AlarmAppContract,
    params: PresentableParams,
) : PollingTask<TellaLixDeviceGroup, TellaLixDeviceGroupPoller>(alarmApplication, params) {

    private val alarmApplication: AlarmAppContract
    private val params: PresentableParams

    init {
        this.alarmApplication = alarmApplication
        this.params = params
    }

    override fun createItem(
        item: TellaLixDeviceGroup,
        params: PresentableParams,
    ): TellaLixDeviceGroupPoller {
        // Customer id and repository are read from the application on each call, so each poller
        // gets their values at creation time; the params argument passed here is the one
        // forwarded.
        return TellaLixDeviceGroupPoller(alarmApplication.customerId, alarmApplication.repository, item, params)
    }
}

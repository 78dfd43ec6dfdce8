/*
 * Supplies PollingTask with the per-item factory it needs. Each ReaderItem becomes an
 * AdtReaderPollingRequest bound to the application's customer id and repository, plus the given
 * params.
 */
package app.accesscontrol2

import app.accesscontrol.polling.AdtReaderPollingRequest
import app.core2.AlarmAppContract
import app.ui.card.PresentableParams
import app.ui2.PollingTask
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem

class ReaderItemPresenterFactory(
    alarmApplication: AlarmAppContract,
    params: PresentableParams) :
    PollingTask<ReaderItem, AdtReaderPollingRequest>(alarmApplication, params) {

    /**
     * customerId and repository are read from alarmApplication each time an item is created, not
     * when the factory is constructed.
     */
    override fun createItem(item: ReaderItem, params: PresentableParams): AdtReaderPollingRequest {
        return AdtReaderPollingRequest(
            alarmApplication.customerId, alarmApplication.repository,
            item, params)
    }
}

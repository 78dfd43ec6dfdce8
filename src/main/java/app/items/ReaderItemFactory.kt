/*
 * Creates a ReaderPollingRequest per reader entry; the item type is nullable, so a null ReaderItem
 * goes straight into the request along with the application's customerId and polling manager.
 */
package app.items

import app.accesscontrol.polling.ReaderPollingRequest
import app.core2.AlarmAppContract
import app.ui.card.PresentableParams
import app.ui2.PollingTask
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem

class ReaderItemFactory(alarmApplication: AlarmAppContract, params: PresentableParams) : PollingTask<ReaderItem?, ReaderPollingRequest>(alarmApplication, params) {

    override fun createItem(item: ReaderItem?, params: PresentableParams): ReaderPollingRequest {
        return ReaderPollingRequest(alarmApplication.customerId, alarmApplication.repository, item, params)
    }
}

/*
 * Builds a LightPoller per LightItem from the item's own customer id, the application's polling
 * manager and Android Context, and the presentation params.
 */
package app.items

import app.core2.AlarmAppContract
import app.mitera.LightPoller
import app.ui.card.PresentableParams
import app.ui2.PollingTask
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem

class LightItemFactory(alarmApplication: AlarmAppContract, params: PresentableParams) : PollingTask<LightItem, LightPoller>(alarmApplication, params) {

    override fun createItem(item: LightItem, params: PresentableParams): LightPoller {
        return LightPoller(item.customerId, alarmApplication.repository, item, alarmApplication.context, params)
    }
}

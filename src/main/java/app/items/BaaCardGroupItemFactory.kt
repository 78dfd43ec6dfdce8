/*
 * Adapts the generic PollingTask to BaaCardGroup entries: each group becomes a BaaRuleCardItem
 * built from the application's customerId, the group itself and the supplied presentation params.
 */
package app.items

import app.core2.AlarmAppContract
import app.dashboard.items.BaaRuleCardItem
import app.ui.card.PresentableParams
import app.ui2.PollingTask
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaCardGroup

class BaaCardGroupItemFactory(alarmApplication: AlarmAppContract, params: PresentableParams) : PollingTask<BaaCardGroup, BaaRuleCardItem>(alarmApplication, params) {

    override fun createItem(item: BaaCardGroup, params: PresentableParams): BaaRuleCardItem {
        return BaaRuleCardItem(alarmApplication.customerId, item, params)
    }
}

/*
 * Reorderable dashboard card for the standalone panic button, fed by the dashboard's standalone
 * panic response. It shows only when the response has panic items and the standalone panic flag is
 * set. provideFragment builds a new layout whose card provider gets a fresh
 * SystemGroupStoreDelegate each time. No runtime permissions are required.
 */
package com.lorvirio.alarmmobile.android.feature.standalonepanic.ui.fragment

import androidx.fragment.app.FragmentManager

import app.ambient.data.SystemGroupStoreDelegate
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.standalonepanic.webservices.GetDashboardStandalonePanicResponse
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.permission.NoPermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class StandalonePanicDashboardCard : ReorderableCard() {

    /**
     * Card type value this reorderable card reports to the card framework.
     */
    override val cardTypeEnum = 40

    override val cardDataClass = GetDashboardStandalonePanicResponse::class.java

    override val cardTileIcon: Int get() = R.drawable.icn_police_panic

    override fun provideFragment(
        mainActivity: MainActivity, alarmApplication: AlarmApplication, multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ): StandalonePanicCardLayout {
        // The main activity fills two constructor parameters of the layout; the provider's store
        // delegate is created anew on each call rather than shared.
        return StandalonePanicCardLayout(mainActivity, mainActivity, alarmApplication, StandalonePanicCardProvider(SystemGroupStoreDelegate()))
    }

    override fun getPermissionsChecker(): NoPermissionsChecker = NoPermissionsChecker()

    override val tag: String get() = StandalonePanicCardLayout::class.java.canonicalName

    /**
     * Both conditions must hold: with three panic items but useStandalonePanic false, the card
     * stays hidden. A null response or any other response type also returns false.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        if (response is GetDashboardStandalonePanicResponse) {
            return !response.panicItems.isEmpty() && response.useStandalonePanic
        }
        return false
    }

    /**
     * Unlike the panic message card, this card has a real title string.
     */
    override val cardTitleResource: Int get() = R.string.panic_button_panic

    // Resource ids of the card's container view and its parent
    override val containerId: Int get() = 2113929285

    override val containerParentId: Int get() = 2097152069
}

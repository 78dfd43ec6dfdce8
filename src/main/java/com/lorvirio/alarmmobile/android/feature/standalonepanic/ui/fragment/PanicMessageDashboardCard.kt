/*
 * Dashboard card for panic message alerts, fed by the general dashboard response. It shows only
 * when that response has at least one alert, it has an empty title resource, and it needs no
 * runtime permissions. Each call to provideFragment builds a new layout with its own card
 * provider.
 */
package com.lorvirio.alarmmobile.android.feature.standalonepanic.ui.fragment

import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.fragment.DashboardCard
import com.lorvirio.alarmmobile.android.permission.NoPermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse

class PanicMessageDashboardCard : DashboardCard() {

    override val cardDataClass = GetDashboardResponse::class.java

    override fun getPermissionsChecker(): NoPermissionsChecker = NoPermissionsChecker()

    override fun provideFragment(
        mainActivity: MainActivity, alarmApplication: AlarmApplication, multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ): PanicMessageCardLayout {
        // The main activity is passed twice, filling two separate constructor parameters of the
        // layout.
        return PanicMessageCardLayout(mainActivity, mainActivity, alarmApplication, PanicMessageCardProvider())
    }

    /**
     * The tag is the layout's canonical class name, so every instance of this card uses the same
     * tag.
     */
    override val tag: String get() = PanicMessageCardLayout::class.java.canonicalName

    /**
     * Any response that is not a GetDashboardResponse, including null, means no data. A dashboard
     * response with null or empty alerts also hides the card.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        if (response is GetDashboardResponse) {
            return (response.alerts != null && !response.alerts.isEmpty())
        }
        return false
    }

    /**
     * Points at an empty string resource, so the card shows no visible title text.
     */
    override val cardTitleResource: Int get() = R.string.empty_string

    // Resource ids of the card's container view and its parent
    override val containerId: Int get() = 2113929288

    override val containerParentId: Int get() = 2097152072
}

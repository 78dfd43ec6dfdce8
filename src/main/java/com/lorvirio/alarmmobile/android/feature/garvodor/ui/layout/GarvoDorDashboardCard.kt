package com.lorvirio.alarmmobile.android.feature.garvodor.ui.layout

import app.ambient.data.SystemGroupStoreDelegate
import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.permission.NoPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse

/**
 * A dashboard card that fills its container with a CardGarvoDorLayout built from
 * the main activity and the application.
 */
class GarvoDorDashboardCard : ReorderableCard() {
    override val cardTileIcon: Int
        get() = R.drawable.icn_va_person

    override val cardDataClass: Class<out BaseMwsResponse>
        get() = GetDashboardResponse::class.java

    override fun <T : BaseMwsResponse> cardHasData(
        alarmApplication: AlarmApplication,
        response: T?
    ): Boolean {
        // The card counts as having data only for a GetDashboardResponse whose card info carries
        // an overlay. Any other response type, or a null, gives false.
        return response is GetDashboardResponse && response.cardInfo?.overlay != null
    }

    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ): CardGarvoDorLayout {
        // The newer card definition builds the layout (it is the layout's card and pager listener).
        return GarvoDorCard(alarmApplication).createLayout(mainActivity, mainActivity, alarmApplication, SystemGroupStoreDelegate())
    }

    override fun getPermissionsChecker(): PermissionsChecker {
        return NoPermissionsChecker()
    }

    override val tag: String
        get() = CardGarvoDorLayout::class.java.canonicalName

    override val cardTitleResource: Int
        get() = R.string.business_activity_analytics

    override val containerId: Int
        get() = R.id.business_activity_analytics_card

    override val containerParentId: Int
        get() = R.id.business_activity_analytics_card_parent
    override val cardTypeEnum: Int
        get() = 46
}

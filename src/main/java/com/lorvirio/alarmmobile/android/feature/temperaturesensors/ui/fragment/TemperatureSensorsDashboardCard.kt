/*
 * Describes the remote temperature sensor card on the dashboard by overriding ReorderableCard
 * members: a fixed type number, an icon, a title, container ids and the response class its data
 * comes from. cardHasData decides from a GetDashboardResponse whether the card has content.
 * provideFragment builds a fresh CardTemperatureSensorsLayout with a new definition.
 * createDelegate supplies a TemperatureSensorsDashboardCardDelegate, the card needs no
 * permissions, and its tag is tied to the layout class.
 */
package com.lorvirio.alarmmobile.android.feature.temperaturesensors.ui.fragment

import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.TemperatureSensorsDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.permission.NoPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import app.dialog.DialogListener

class TemperatureSensorsDashboardCard : ReorderableCard() {
    override val cardTypeEnum: Int
        get() = 26
    override val cardDataClass: Class<out BaseMwsResponse>
        get() = GetDashboardResponse::class.java
    override val cardTileIcon: Int
        get() = R.drawable.icn_remote_temperature
    override val cardTitleResource: Int
        get() = R.string.remote_temp_sensors
    override val containerParentId: Int
        get() = R.id.card_container_26970088
    override val containerId: Int
        get() = R.id.card_temp_sensors_home

    /**
     * The as? cast gives null for a null or differently typed response, so both cases report no
     * data instead of throwing; otherwise hasRecordings() decides.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        return (response as? GetDashboardResponse)?.hasRecordings() ?: false
    }

    override fun getPermissionsChecker(): PermissionsChecker {
        return NoPermissionsChecker()
    }

    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ): CardTemperatureSensorsLayout {
        // mainActivity is passed as both of the first two arguments, and each call builds a new
        // layout and a new definition.
        return CardTemperatureSensorsLayout(mainActivity, mainActivity, alarmApplication, CardTemperatureSensorsDefinition())
    }

    override val tag: String get() {
        // The tag comes from the layout class that provideFragment returns, not from this card
        // class, so renaming or moving that class changes the tag.
        return CardTemperatureSensorsLayout::class.java.canonicalName
    }

    public override fun createDelegate(
        alarmApplication: AlarmApplication,
        dashboardFragment: DashboardFragment,
        cardDialogShower: CardDialogShower,
        dialogListener: DialogListener
    ): DashboardCardDelegate {
        // None of the four arguments are used; the delegate is built without them.
        return TemperatureSensorsDashboardCardDelegate()
    }
}

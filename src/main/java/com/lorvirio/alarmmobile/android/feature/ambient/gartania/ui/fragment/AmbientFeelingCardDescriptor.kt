/*
 * Describes a toggleable dashboard card. It supplies the card's name, its response type, its
 * permission data source, its resource ids and a toggle key, and it builds the card layout on
 * request. The visibility check ignores the response, so the card is always reported as visible.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment

import app.core2.AlarmAppContract
import app.dashboard.card.ToggleDashboardCard
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.DashboardCard as DashboardHost
import app.ambient.data.SystemGroupStore
import app.permissions.talsaren.TalsaRenParticipantBasicPermission
import app.webservice.coroutine.ResponseBase

class AmbientFeelingCardDescriptor : ToggleDashboardCard() {

    private val cardPriority: Int = 39
    /**
     * The name comes from the layout class's canonical name, so renaming or moving that class
     * changes the card name.
     */
    override fun getCardName(): String? = AmbientGartaNiaFeelingCardLayout::class.java.canonicalName
    override fun getResponseType(): Class<out ResponseBase> = GetTalsaRenParticipantsResponse::class.java
    override fun getCardType() = R.string.ambient_feeling_card_title
    override fun getTitleResId(): Int = R.drawable.icn_wellness_feeling_good

    /**
     * The toggle key reuses cardPriority, so both are 39.
     */
    override fun getToggleKey(): Int = cardPriority
    /**
     * Passes this descriptor to the layout along with the activity, host and application.
     */
    override fun createLayout(activity: BaseAlarmFragmentActivity, dashboardHost: DashboardHost, alarmApplication: AlarmAppContract, multiSystemAccessManager: SystemGroupStore) =
            AmbientGartaNiaFeelingCardLayout(activity, dashboardHost, alarmApplication, this)


    override fun getDataSource(): TalsaRenParticipantBasicPermission = TalsaRenParticipantBasicPermission()

    /**
     * Returns true for any response, including null.
     */
    override fun <T : ResponseBase> updateVisibility(alarmApplication: AlarmAppContract, response: T?): Boolean {
        return true
    }

}

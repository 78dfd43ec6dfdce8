/*
 * Describes the card to the dashboard. It gives the response type, fragment, permission data
 * source, title and type resources, priority and toggle key. It also builds a CardTellaLixLayout
 * bound to this card.
 */
package com.lorvirio.alarmmobile.android.feature.tellalix.ui

import app.alarm.priority.CardPriority
import app.core2.AlarmAppContract
import app.events.model.IconIds
import app.resources2.StringResources
import app.ambient.data.SystemGroupStore
import app.dashboard.card.ToggleDashboardCard
import app.util2.FeatureFlags
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.tellalix.webservice.response.GetTellaLixDeviceGroupsResponse
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import dashboard5.DashboardCard
import permissions6.PermissionCheck
import permissions7.EssenceSfgPermissions

class TellaLixCard : ToggleDashboardCard() {
    /**
     * Names the response class the dashboard uses for this card's data.
     */
    override fun getResponseType(): Class<out ResponseBase> = GetTellaLixDeviceGroupsResponse::class.java

    /**
     * Returns a new fragment on every call.
     */
    override fun getFragment(): AlarmFragment = TellaLixFragment()

    override fun getDataSource(): PermissionCheck = EssenceSfgPermissions()

    /**
     * Identifies the card by the layout class's canonical name, so renaming or moving
     * CardTellaLixLayout changes this value.
     */
    override fun getCardName(): String? = CardTellaLixLayout::class.java.canonicalName

    override fun getTitleResId(): Int = IconIds.tellaLix

    override fun getCardType(): Int = StringResources.fog_shield_feature_name

    override val priority: CardPriority = CardPriority.ALARM_FOG_SHIELD_CARD_PRIORITY

    /**
     * The dashboard toggle key for this card is the fixed value 50.
     */
    override fun getToggleKey(): Int = 50

    /**
     * Visibility depends only on the feature flag; neither the application nor the response is
     * read, so a null response still shows the card when the flag is on.
     */
    override fun <T : ResponseBase> updateVisibility(
        alarmApplication: AlarmAppContract,
        response: T?,
    ): Boolean = FeatureFlags.isLoyaltyEnabled()

    /**
     * multiSystemAccessManager is not passed on; the layout receives this card as its
     * dashboardCard.
     */
    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore,
    ): AlarmCardLayout<*> {
        return CardTellaLixLayout(activity, dashboardHost, alarmApplication, this)
    }
}

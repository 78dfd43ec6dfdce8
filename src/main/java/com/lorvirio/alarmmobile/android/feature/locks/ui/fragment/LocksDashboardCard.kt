/*
 * Describes the locks card for the dashboard list. It supplies the fragment, the read-permission
 * check, the layout, the delegate and the expected response type. createLayout passes this card to
 * CardLocksLayout, which calls back into it for isLoaded, isCacheValid and onCardDetached. The
 * card name is CardLocksLayout's canonical class name, and that same name is handed to the
 * delegate.
 */
package com.lorvirio.alarmmobile.android.feature.locks.ui.fragment

import alarm.card.CardHost
import alarm.card.BaseCard
import app.dashboard.card.ToggleDashboardCard
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.core2.AlarmAppContract
import dashboard5.CardVisibility
import app.dashboard.card.DashboardHostListener
import app.dashboard.cards2.LocksDashboardCard as LocksCardDelegate
import app.events.model.IconIds
import com.lorvirio.alarmmobile.android.feature.locks.permission.LocksInAppReadPermissionsChecker
import app.ambient.data.SystemGroupStore
import permissions6.PermissionCheck
import app.resources2.StringResources
import app.webservice.coroutine.ResponseBase

/**
 * Defines the Locks Card for the dashboard card list
 *
 */
class LocksDashboardCard(dashboardToggles: CardVisibility? = null) : ToggleDashboardCard(dashboardToggles) {
    
    override fun getFragment(): AlarmFragment {
        return LocksFragmentV2()
    }
    
    override fun getDataSource(): PermissionCheck {
        return LocksInAppReadPermissionsChecker()
    }
    
    /**
     * createDelegate passes this same name to the delegate.
     */
    override fun getCardName(): String? {
        return CardLocksLayout::class.java.canonicalName
    }
    
    override fun getTitleResId(): Int {
        return iconResource
    }
    
    override fun getToggleKey(): Int {
        return cardTypeId
    }
    
    /**
     * The layout receives this card instance. multiSystemAccessManager is not passed to it.
     */
    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: dashboard5.DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore,
    ): CardLocksLayout {
        return CardLocksLayout(activity, dashboardHost, alarmApplication, this)
    }
    
    override fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost,
    ): BaseCard {
        return LocksCardDelegate(dashboardCardDelegateHelper, getCardName())
    }
    
    /**
     * GetLocksListResponse, the same type CardLocksLayout checks in onResponseReceived and
     * hasData.
     */
    override fun getResponseType(): Class<out ResponseBase> {
        return responseClass
    }
    
    /**
     * Returns the menu_locks string resource id as the card type.
     */
    override fun getCardType(): Int {
        return StringResources.menu_locks
    }
    
    /**
     * These initializers run after the ToggleDashboardCard constructor, so a getter called during
     * that constructor would see 0 or null.
     */
    private val cardTypeId = 7
    private val responseClass: Class<out ResponseBase> = GetLocksListResponse::class.java
    private val iconResource = IconIds.featureLocks
    
}

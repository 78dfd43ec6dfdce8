/*
 * Describes the images dashboard card: its fragment, permission check, names, toggle key and
 * response type. It builds both the card layout and a peek delegate. createLayout passes this card
 * into CardAnimatedImageDalleLioLayout, which calls onCardDetached, isLoaded and isCacheValid on
 * it.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment

import alarm.card.BaseCard
import alarm.card.CardHost
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.card.ToggleDashboardCard
import app.dashboard.cards2.DalleLioPeekCard
import dashboard5.CardVisibility
import dashboard5.DashboardCard
import app.events.model.IconIds
import app.permissions.dallelio.ViewSensorImagesCheck
import app.resources2.StringResources
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.DalleLioDashboardResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import permissions6.PermissionCheck

/**
 * The toggles default to null when none are given.
 */
class DalleLioDashboardCard(dashboardToggles: CardVisibility? = null): ToggleDashboardCard(dashboardToggles) {
    override fun getFragment(): AlarmFragment = DalleLioFragmentMvp()
    override fun getDataSource(): PermissionCheck = ViewSensorImagesCheck()
    /**
     * The card name is the layout's canonical class name, and createDelegate passes the same name
     * to the delegate.
     */
    override fun getCardName() = CardAnimatedImageDalleLioLayout::class.java.canonicalName
    override fun getTitleResId(): Int = IconIds.featureImages
    override fun getToggleKey(): Int = 1
    override fun getCardType(): Int = StringResources.menu_images

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ) = CardAnimatedImageDalleLioLayout(activity, dashboardHost, alarmApplication, this)

    override fun createDelegate(alarmApplication: AlarmAppContract, dashboardCardDelegateHelper: CardHost): BaseCard {
        return DalleLioPeekCard(alarmApplication, dashboardCardDelegateHelper, getCardName())
    }

    /**
     * Must match the type the layout reads from the cache, DalleLioDashboardResponse.
     */
    override fun getResponseType(): Class<out ResponseBase> = DalleLioDashboardResponse::class.java
}

/*
 * Defines the irrigation dashboard card, supplying IrrigationFragment, IrrigationGate, the
 * irrigation layout, an AppDialogCard delegate and the irrigation details response class.
 * updateVisibility ignores its response and always returns true. The toggle key is the fixed sort
 * order 19, and getTitleResId returns the irrigation feature icon id. No state beyond these
 * constant fields is kept.
 */
package com.lorvirio.alarmmobile.android.fragment

import alarm.card.BaseCard
import alarm.card.CardHost
import com.lorvirio.alarmmobile.android.feature.irrigation.ui.CardIrrigationLayout
import com.lorvirio.alarmmobile.android.webservice.response.GetIrrigationDetailsResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.core2.AlarmAppContract
import app.dashboard.card.ToggleDashboardCard
import dashboard5.CardVisibility
import dashboard5.DashboardCard as DashboardHost
import app.dashboard.cards2.AppDialogCard
import app.permissions.gates.IrrigationGate
import app.events.model.IconIds
import app.ambient.data.SystemGroupStore
import permissions6.PermissionCheck
import resources.R2
import app.webservice.coroutine.ResponseBase

/**
 * Implementation of the irrigation card.
 */
class IrrigationCardDefinition : ToggleDashboardCard {

    /**
     * Each call returns a new IrrigationFragment.
     */
    override fun getFragment(): AlarmFragment = IrrigationFragment()

    override fun getDataSource(): PermissionCheck = IrrigationGate()

    override fun getCardName(): String? {
        // The layout class's canonical name is the card name, and createDelegate passes it to
        // AppDialogCard.
        return CardIrrigationLayout::class.java.canonicalName
    }

    override fun getTitleResId(): Int {
        // Returns the irrigation feature icon id held in iconId.
        return iconId
    }

    override fun getToggleKey(): Int {
        // Returns the fixed value 19 held in sortOrder.
        return sortOrder
    }

    override fun getCardType(): Int {
        return R2.StringResources.menu_irrigation
    }

    override fun getResponseType(): Class<out ResponseBase> {
        return responseClass
    }

    private val sortOrder = 19
    private val responseClass: Class<out ResponseBase> = GetIrrigationDetailsResponse::class.java
    private val iconId: Int = IconIds.featureIrrigation

    /**
     * dashboardToggles defaults to null and goes straight to the base class.
     */
    constructor(dashboardToggles: CardVisibility? = null) : super(dashboardToggles)

    override fun <T : ResponseBase> updateVisibility(
        alarmApplication: AlarmAppContract,
        response: T?
    ): Boolean {
        return true //irrigation cards are always enabled
    }

    override fun createDelegate(alarmApplication: AlarmAppContract, dashboardCardDelegateHelper: CardHost): BaseCard {
        // Unlike a delegate built only from the app, this one also receives the dashboard host
        // helper.
        return AppDialogCard(alarmApplication, dashboardCardDelegateHelper, getCardName())
    }

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardIrrigationLayout {
        // The layout receives this definition as its card.
        return CardIrrigationLayout(
            activity,
            dashboardHost,
            alarmApplication,
            this
        )
    }
}

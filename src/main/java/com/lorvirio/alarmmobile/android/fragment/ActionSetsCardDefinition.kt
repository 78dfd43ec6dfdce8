/*
 * Defines the dashboard card for action sets by supplying the fragment, permission gate, layout,
 * delegate and response class that the dashboard uses to build and show it. Visibility comes from
 * two checks. isAvailableFor acts only for an ADT dashboard instance and reads the cached action
 * sets response. updateVisibility ORs the base result with a presence permission check. The
 * constructor flag is the only per-instance state, and every other value is fixed.
 */
package com.lorvirio.alarmmobile.android.fragment

import alarm.card.BaseCard
import alarm.card.CardHost
import com.lorvirio.alarmmobile.android.feature.scenes.ui.CardActionSetsLayout
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.core2.AlarmAppContract
import app.dashboard.card.ToggleDashboardCard
import dashboard5.CardVisibility
import dashboard5.DashboardCard as DashboardHost
import app.dashboard.cards2.SceneRunCard
import app.permissions.gates.ExecuteActionsFeatureGate
import app.events.model.IconIds
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import permissions6.PermissionCheck
import presence2.GlobalPresenceCheck
import resources.R2
import app.actioncolor.hasNoActions
import app.webservice.coroutine.ResponseBase

/**
 * Implementation of the action sets card.
 */
class ActionSetsCardDefinition : ToggleDashboardCard {

    /**
     * Each call builds a new action sets fragment through its factory.
     */
    override fun getFragment(): AlarmFragment = ActionSetsFragment.newInstance()

    override fun getDataSource(): PermissionCheck = ExecuteActionsFeatureGate() as PermissionCheck

    override fun getCardName(): String? {
        // The layout class's canonical name is the card name, and createDelegate passes it on to
        // SceneRunCard.
        return CardActionSetsLayout::class.java.canonicalName
    }

    override fun getTitleResId(): Int {
        // Returns the feature icon id held in iconId.
        return iconId
    }

    override fun getToggleKey(): Int {
        // Returns the fixed value 14 held in sortOrder.
        return sortOrder
    }

    override fun getCardType(): Int {
        return R2.StringResources.action_set_title
    }

    override fun getResponseType(): Class<out ResponseBase> {
        return responseClass
    }

    /**
     * Set once by the constructor; when false, isAvailableFor returns false without looking at any
     * response.
     */
    private val isAdtDashboard: Boolean
    private val sortOrder = 14
    private val responseClass: Class<out ResponseBase> = GetActionSetsResponse::class.java
    private val iconId: Int = IconIds.featureScenes

    /**
     * Both parameters have defaults, so the card can be built with no arguments; dashboardToggles
     * goes straight to the base class.
     */
    constructor(dashboardToggles: CardVisibility? = null, isAdtDashboard: Boolean = false) : super(dashboardToggles) {
        this.isAdtDashboard = isAdtDashboard
    }

    override fun isAvailableFor(alarmApplication: AlarmAppContract): Boolean {
        if (isAdtDashboard) {
            val actionSetsResponse: GetActionSetsResponse? = alarmApplication.getResponse(
                getResponseType()
            ) as? GetActionSetsResponse
            val actionSets = actionSetsResponse?.getActionSets()
            // With sets [A(no actions), B(no actions)] this returns true, and if any set has
            // actions it returns false; an empty list also gives true. A missing or differently
            // typed response makes actionSets null, which falls back to the base check.
            return actionSets?.all { it.hasNoActions() } ?: super.isAvailableFor(alarmApplication)
        }
        return false
    }

    override fun <T : ResponseBase> updateVisibility(
        alarmApplication: AlarmAppContract,
        response: T?
    ): Boolean {
        // The presence permission is checked only when the base result is false, because ||
        // short-circuits.
        return super.updateVisibility(alarmApplication, response)
                || SystemGroupStoreDelegate().checkPermission(GlobalPresenceCheck())
    }

    override fun createDelegate(alarmApplication: AlarmAppContract, dashboardCardDelegateHelper: CardHost): BaseCard {
        // The delegate is built from the app and the card name alone.
        return SceneRunCard(alarmApplication, getCardName())
    }

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardActionSetsLayout {
        // The layout receives this definition as its card.
        return CardActionSetsLayout(
            activity,
            dashboardHost,
            alarmApplication,
            this
        )
    }
}

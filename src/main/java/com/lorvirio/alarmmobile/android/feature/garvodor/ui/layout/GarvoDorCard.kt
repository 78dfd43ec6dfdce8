/*
 * Describes the Business Activity Analytics dashboard card: its visibility rules, its data source,
 * the layout it creates and the fragment it opens. It also works as the pager's RuleGroupListener,
 * keeping the last chosen card group and the page index within it. getFragment later passes both
 * to GarvoDorFragment. Visibility depends on a toggle-based card source built from the same
 * application and toggles.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.ui.layout

import app.baa.BaaCard
import app.dashboard.card.ToggleDashboardCard
import alarm.card.BaseCard
import alarm.card.CardHost
import app.dashboard3.DashboardCardSource
import app.dashboard3.ToggleableCardSource
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.fragment.GarvoDorFragment
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.core2.AlarmAppContract
import dashboard5.CardVisibility
import dashboard5.DashboardCard as DashboardFragmentHost
import app.dashboard.cards2.InertCard
import app.events.model.IconIds
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.permissions.gates.BaaFeaturePageGate
import app.resources2.StringResources
import app.rules.view.RuleGroupListener
import app.webservice.coroutine.ResponseBase

open class GarvoDorCard(
    alarmApplication: AlarmAppContract,
    dashboardToggles: CardVisibility? = null,
    private val msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    private val selectedGroupId: Int? = null,
) : ToggleDashboardCard(dashboardToggles),
    RuleGroupListener {
    /**
     * These fields change only through the listener callbacks below, and only when this card is
     * the listener the layout uses.
     */
    private var selectedIdentifier: BaaCardGroupIdentifier? = null
    private var selectedIndex = 0

    private val cardHelper: DashboardCardSource = ToggleableCardSource(alarmApplication, dashboardToggles)

    override fun getToggleKey(): Int = 46

    override fun getResponseType(): Class<out ResponseBase> = cardHelper.responseClass

    override fun getTitleResId(): Int = IconIds.wellnessArriveLocation
    override fun getCardType(): Int = StringResources.business_activity_analytics

    /**
     * The card's name is the canonical class name of the layout, not of this card.
     */
    override fun getCardName(): String = CardGarvoDorLayout::class.java.canonicalName

    override fun getDataSource(): BaaCard = BaaCard()

    protected fun getSelectedGroupId(): Int? {
        return selectedGroupId
    }

    /**
     * The multiSystemAccessManager argument is not used, and this card is always passed as the
     * pager listener.
     */
    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardFragmentHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore,
    ): CardGarvoDorLayout {
        return CardGarvoDorLayout(
            activity = activity,
            dashboardHost = dashboardHost,
            alarmApplication = alarmApplication,
            dashboardCard = this,
            pagerPageChangedListener = this,
            selectedGroupId = selectedGroupId,
        )
    }

    override fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost,
    ): BaseCard {
        return InertCard()
    }

    /**
     * A null response always hides the card. Otherwise the card source decides.
     */
    override fun <T : ResponseBase> updateVisibility(
        alarmApplication: AlarmAppContract,
        response: T?,
    ): Boolean {
        return response != null && cardHelper.shouldShowCard(response, this)
    }

    /**
     * Returns no fragment when the permission check on msaManager fails.
     */
    override fun getFragment(): AlarmFragment? {
        return if (msaManager.checkPermission(BaaFeaturePageGate())) {
            GarvoDorFragment.newInstance(selectedIdentifier, selectedIndex)
        } else {
            null
        }
    }

    /**
     * A new group always starts at index 0, even if the previous group had a later index selected.
     */
    override fun onCardGroupSelected(identifier: BaaCardGroupIdentifier) {
        selectedIdentifier = identifier
        selectedIndex = 0
    }

    override fun onViewIndexChanged(index: Int) {
        selectedIndex = index
    }
}

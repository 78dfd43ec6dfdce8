/*
 * Describes the daily summary card to the dashboard and builds the objects the host needs to show
 * it. It reports a fixed sort position, a toggle key, the expected response type, its names and
 * resource ids. The host calls createLayout for the view, createPresenter for the presenter and
 * createDelegate for the card wrapper, and each of these receives this definition. The optional
 * CardVisibility given at construction goes to the toggle base class and is later handed to the
 * delegate through getDashboardToggles.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.ui.fragment

import alarm.card.BaseCard
import alarm.card.CardHost
import com.lorvirio.alarmmobile.android.feature.dailysummary.common.AnalyticsLoggerImpl
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.dailysummary.DailySummaryProviderImpl
import app.dashboard.card.ToggleDashboardCard
import app.dashboard.cards2.DailySummaryCard
import dashboard5.CardVisibility
import app.dashboard.card.DashboardHostListener
import com.lorvirio.alarmmobile.android.feature.dailysummary.permission.DailySummaryPermissionChecker
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.util2.DefaultFeatureSupport
import app.util2.PresenterProvider
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.CardDailySummaryPresenter
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.CardDailySummaryPresenterImpl
import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetDailySummaryActivityLevelResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import permissions6.PermissionCheck

open class DailySummaryCardDefinition
@JvmOverloads
constructor(dashboardToggles: CardVisibility? = null) : ToggleDashboardCard(dashboardToggles), PresenterProvider<CardDailySummaryPresenter> {
    override fun getSortOrder(): Int = 29

    // The toggle key reuses the sort order, so both are 29, and changing the sort order also
    // changes the toggle key.
    override fun getToggleKey(): Int = getSortOrder()

    override fun getResponseType(): Class<out ResponseBase> = GetDailySummaryActivityLevelResponse::class.java
    // A new DailySummaryPermissionChecker is built on every read. No instance is cached.
    override fun getDataSource(): PermissionCheck = DailySummaryPermissionChecker()
    // The card name is the layout class's fully qualified name, and createDelegate passes the same
    // value on; getDescription uses the short class name instead.
    override fun getCardName() = CardDailySummaryLayout::class.java.canonicalName
    override fun getTitleResId(): Int = DrawableResources.icn_daily_summary
    override fun getCardType(): Int = StringResources.daily_summary
    override fun getDescription(): String = CardDailySummaryLayout::class.java.simpleName

    override fun createLayout(activity: BaseAlarmFragmentActivity,
                              dashboardHost: dashboard5.DashboardCard,
                              alarmApplication: AlarmAppContract,
                              multiSystemAccessManager: SystemGroupStore): CardDailySummaryLayout {
        // The layout gets this definition as its provider, and its last argument is null.
        return CardDailySummaryLayout(activity, dashboardHost, alarmApplication, this, null)
    }

    override fun createPresenter(alarmApplication: AlarmAppContract): CardDailySummaryPresenter {
        // Each call builds a new presenter with its own summary provider and an analytics logger
        // tagged with two fixed labels. supportsIncrementalLoad takes the value of isLoaded() when
        // the presenter is created, so a later change in load state does not reach an existing
        // presenter.
        return CardDailySummaryPresenterImpl(application = alarmApplication,
                dsManagerFactory = DailySummaryProviderImpl(),
                analyticsLogger = AnalyticsLoggerImpl("Highlights", "Dashboard"),
                supportsIncrementalLoad = isLoaded())
    }

    // Availability depends only on the feature restriction check.
    override fun isAvailableFor(alarmApplication: AlarmAppContract): Boolean {
        return DefaultFeatureSupport.isFeatureAvailable
    }

    override fun createDelegate(alarmApplication: AlarmAppContract, dashboardCardDelegateHelper: CardHost): BaseCard {
        // The delegate receives the same name, toggles and sort order that this definition
        // reports, so the wrapper and the definition stay consistent.
        return DailySummaryCard(alarmApplication, dashboardCardDelegateHelper, this, getCardName(), getDashboardToggles(), getSortOrder())
    }
}

/*
 * Describes the severe weather alert card to the dashboard and builds each of its parts: the
 * CardSWALayout view, the CardSWAPresenterImpl with its localized strings, the WelleTroCard
 * delegate and the SWAFragment detail screen. It also fixes the card's identity, its expected
 * GetWelleTroAlertResponse type and its SWAPermissionCheck data source. updateVisibility decides
 * from a fetched response whether the card should appear at all, using a lazily created
 * MivoFenHelper.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.view

import welletro.alerts.MivoFenHelper
import app.alerts.CardSWAStrings
import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import app.resources2.StringResources
import app.util2.PresenterProvider
import alarm.card.BaseCard
import alarm.card.CardHost
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.presenter.CardSWAPresenter
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.presenter.CardSWAPresenterImpl
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response.GetWelleTroAlertResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.dashboard.card.DashboardCard
import dashboard5.DashboardCard as DashboardHost
import permissions6.PermissionCheck
import app.ambient.data2.SessionManager2
import app.permissions.gates.SWAPermissionCheck
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.dashboard.cards2.WelleTroCard
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
class SWACardDescriptor : DashboardCard(), PresenterProvider<CardSWAPresenter> {
    /**
     * The helper is built on first use in updateVisibility and reused after that; Kotlin's default
     * lazy is synchronized, so concurrent first calls still create one instance.
     */
    private val alertHelperLazy = lazy { createAlertHelper() }
    private val alertHelper: MivoFenHelper get() = alertHelperLazy.value

    private fun createAlertHelper(): MivoFenHelper {
        return MivoFenHelper()
    }

    override fun getCardType(): Int {
        return StringResources.severe_weather_alerts
    }

    /**
     * Uses the simple class name, while getCardName below uses the package-qualified canonical
     * name, which createDelegate also passes on.
     */
    override fun getDescription(): String {
        return CardSWALayout::class.java.simpleName
    }

    override fun getResponseType(): Class<out ResponseBase> {
        return GetWelleTroAlertResponse::class.java
    }

    override fun getDataSource(): PermissionCheck = SWAPermissionCheck()

    override fun getCardName(): String {
        return CardSWALayout::class.java.canonicalName
    }

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore,
    ): CardSWALayout {
        // Passing this lets the layout call back into createPresenter below.
        return CardSWALayout(activity, dashboardHost, alarmApplication, this)
    }

    override fun createPresenter(alarmApplication: AlarmAppContract): CardSWAPresenter {
        // Strings are read once here, so the presenter keeps the text of the locale that was
        // active when it was created.
        val context = alarmApplication.context
        return CardSWAPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager2(),
            CardSWAStrings(
                context.getString(
                    StringResources.silence_alert,
                ),
                context.getString(
                    StringResources.alert_silenced,
                ),
                context.getString(
                    StringResources.alerts_silenced_until,
                ),
                context.getString(
                    StringResources.pause_alerts_4_hours,
                ),
                context.getString(
                    StringResources.alerts_paused_until,
                ),
                context.getString(
                    StringResources.severe_weather_warning_issued,
                ),
                context.getString(
                    StringResources.severe_weather_warning_until,
                ),
            ),
        )
    }

    /**
     * The card is hidden for a null or foreign response, and for a GetWelleTroAlertResponse whose
     * didSeamlesslyLogin is false; only in the remaining case does the helper's isAlertActive on
     * the alert info decide. Example: a null response fails the is-check and returns false without
     * touching the helper.
     */
    override fun <T : ResponseBase> updateVisibility(
        alarmApplication: AlarmAppContract,
        response: T?,
    ): Boolean {
        return if (response !is GetWelleTroAlertResponse) {
            false
        } else if (!(response).didSeamlesslyLogin) {
            false
        } else {
            val alertsActive = alertHelper.isAlertActive(response.welleTroAlertData.alertInfo)
            return alertsActive
        }
    }

    override fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost,
    ): BaseCard = WelleTroCard(alarmApplication, this, getCardName())

    override fun getFragment(): AlarmFragment = SWAFragment()
}

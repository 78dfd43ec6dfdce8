/*
 * Hosts a dashboard card whose Compose screen renders the view model's UI state and sends both of
 * its button callbacks back to the view model. The view model's metric actions become calls that
 * start or restore incremental metric recording. Navigation events the base class leaves unhandled
 * are mapped here to fragments: the card's own documents fragment, the intro screen or document
 * settings.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.ui.card

import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import app.jalrerex.JalreRexCard
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.view.JalreRexIntroFragment
import com.lorvirio.alarmmobile.android.feature.devicesettings.view.SettingsFrameworkFragment
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvvmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import jalrerex.ui.view.CardJalreRexScreen
import app.core2.AlarmAppContract
import dashboard5.DashboardCard
import document.JalreRex
import app.navigation2.NavigationEvent
import app.navigation2.ScreenEffect
import app.screen.ScreenState
import app.metrics2.CardJalreRexUiState
import app.metrics2.MetricReportingAction
import zenbelor.CardJalreRexViewModel

@SuppressLint("ViewConstructor")
class CardJalreRexLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: JalreRexCard,
) : AlarmMvvmCardLayout<CardJalreRexViewModel, CardJalreRexUiState, MetricReportingAction, JalreRexCard>(
    activity = activity,
    dashboardHost = dashboardHost,
    alarmApplication = alarmApplication,
    dashboardCard = dashboardCard
) {
    /**
     * The card's metric id comes from the JalreRex document type rather than being set per
     * instance.
     */
    override val metricId: String = JalreRex.metricId()

    // Scoped to the hosting activity's ViewModelStore
    override val viewModel: CardJalreRexViewModel by activity.viewModels {
        CardJalreRexViewModel.factory
    }

    /**
     * Both callbacks forward to the view model; the view-documents click passes a function
     * reference, while upload wraps a call that takes no arguments.
     */
    override val composableContent: @Composable (CardJalreRexUiState) -> Unit = { uiState ->
        CardJalreRexScreen(
            uiState = uiState,
            handleViewDocuments = viewModel::onAddClicked,
            handleUploadJalreRex = { viewModel.onActionClicked() }
        )
    }

    override fun usesLayoutHost(): Boolean = false
    /**
     * The card reports data only when the view model says its summary has changed, not merely when
     * state exists.
     */
    override fun hasData(): Boolean = viewModel.hasSummaryChanged()

    /**
     * A start action records incremental metrics, while a stop action restores them from a bundle
     * built at that moment.
     */
    override fun showUiEvent(uiEvent: MetricReportingAction) {
        when (uiEvent) {
            MetricReportingAction.StartMetricReporting -> recordIncrementalMetric()
            MetricReportingAction.StopMetricReporting -> restoreIncrementalMetric(createIncrementalMetricBundle())
        }
    }

    /**
     * Every resume asks the view model to retry, so the card refreshes each time it comes back
     * into view.
     */
    override fun onCardResumed() {
        viewModel.onRetry()
    }

    /**
     * Only the three screen states below are handled here, and any other event is passed to the
     * superclass.
     */
    override fun unhandledEvent(event: NavigationEvent): ScreenEffect {
        return when (event) {
            is ScreenState.Documents -> {
                ScreenEffect.ShowFragment(
                    fragment = dashboardCard.getFragment()
                )
            }

            is ScreenState.Intro -> {
                // The intro is always opened as UPLOAD here, whatever produced the Intro event.
                ScreenEffect.ShowFragment(
                    fragment = JalreRexIntroFragment.newInstance(JalreRexIntroFragment.JalreRexIntroCalledFrom.UPLOAD)
                )
            }

            is ScreenState.Settings -> {
                // The group id is null, so this matches what the intro fragment does for a missing
                // group: there, returnToFeatureScreen = groupId.isNullOrEmpty() also gives true
                // for null.
                ScreenEffect.ShowFragment(
                    fragment = SettingsFrameworkFragment.newInstance(
                        groupId = null,
                        settingRequestType = DeviceSettingType.GET_DOCUMENT_SETTINGS,
                        shouldRequestDataFromBackend = true,
                        saveSuccessMessage = "",
                        saveFailureMessage = "",
                        showBackArrow = true,
                        returnToFeatureScreen = true
                    )
                )
            }

            else -> super.unhandledEvent(event)
        }
    }
}

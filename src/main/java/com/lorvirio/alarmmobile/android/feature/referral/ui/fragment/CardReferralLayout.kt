/*
 * Shows the referral dashboard card by binding a ReferralViewModel to a Compose ReferralScreen
 * inside the shared MVVM card layout. Clicks on the screen go to the view model's
 * handleContentClicked. A ShowReferralFragment event that reaches this layout becomes a
 * fragment-showing effect when the card config supplies a fragment. Every other event falls back
 * to the base handling.
 */
package com.lorvirio.alarmmobile.android.feature.referral.ui.fragment

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import app.core2.AlarmAppContract
import dashboard5.DashboardCard
import app.navigation2.NavigationEvent
import app.navigation2.ScreenEffect
import app.referral.ReferralCardConfig
import app.referral2.ReferralFeature
import app.referral.ReferralScreen
import referralui.ReferralUiEvent
import referralui.ReferralUiState
import referralviewmodel.ReferralViewModel
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvvmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

@SuppressLint("ViewConstructor")
class CardReferralLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: ReferralCardConfig,
) : AlarmMvvmCardLayout<ReferralViewModel, ReferralUiState, ReferralUiEvent, ReferralCardConfig>(
    activity = activity,
    dashboardHost = dashboardHost,
    alarmApplication = alarmApplication,
    dashboardCard = dashboardCard,
) {
    /**
     * Scopes the view model to the activity's store, so layouts in the same activity get one
     * shared instance, created on the first read of viewModel.
     */
    private val viewModelDelegate = ViewModelLazy(
        viewModelClass = ReferralViewModel::class,
        storeProducer = { activity.viewModelStore },
        factoryProducer = { ReferralViewModel.factory() },
        extrasProducer = { activity.defaultViewModelCreationExtras },
    )
    override val viewModel: ReferralViewModel get() = viewModelDelegate.value
    override val metricId: String = ReferralFeature.metricId()

    /**
     * Each read returns a new lambda, and the click reference resolves viewModel only when the
     * lambda runs.
     */
    override val composableContent: @Composable (ReferralUiState) -> Unit get() {
        return { uiState ->
            ReferralScreen(
                uiState = uiState,
                onClick = viewModel::handleContentClicked,
            )
        }
    }

    /**
     * Card UI events trigger no action in this layout.
     */
    override fun showUiEvent(uiEvent: ReferralUiEvent) {}

    override fun isHeaderClickable(fragment: AlarmFragment?): Boolean = true

    /**
     * Refreshing does nothing here, so content changes come only from the view model's state.
     */
    override fun refreshContent() {}

    override fun usesLayoutHost(): Boolean = false

    /**
     * Always reports no data, whatever the current state.
     */
    override fun hasData(): Boolean = false

    override fun unhandledEvent(event: NavigationEvent): ScreenEffect = when (event) {
        is ReferralUiEvent.ShowReferralFragment -> {
            // getFragment may return null, and in that case the base class decides the effect.
            dashboardCard.getFragment()?.let { fragment -> ScreenEffect.ShowFragment(fragment) }
                ?: super.unhandledEvent(event)
        }
        else -> super.unhandledEvent(event)
    }
}

package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import com.lorvirio.alarmmobile.android.feature.dailysummary.common.BaseDailySummaryCardDelegate
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.CardDailySummaryPresenter
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.util.MvpPresenterFactory
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

/**
 * Dashboard form of the daily summary card. All behaviour is inherited; the only thing this class
 * adds is fixing the layout tag to the dashboard fragment's canonical name.
 */
class DailySummaryDashboardCardDelegate(
    alarmApplication: AlarmApplication,
    dashboardFragment: DashboardFragment,
    cardDialogShower: CardDialogShower,
    presenterFactory: MvpPresenterFactory<CardDailySummaryPresenter>,
    cardDialogTag: String?
) : BaseDailySummaryCardDelegate(
    alarmApplication,
    dashboardFragment,
    DashboardFragment::class.java.canonicalName,
    cardDialogShower,
    presenterFactory,
    cardDialogTag
)

package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import com.lorvirio.alarmmobile.android.feature.dailysummary.common.BaseDailySummaryCardDelegate
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.CardDailySummaryPresenter
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.util.MvpPresenterFactory
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

/**
 * The host fragment tag is the timeline fragment's class name (back navigation pops to it). The cast throws if that class has no
 * canonical name, as with anonymous or local classes.
 */
class ActivityDailySummaryCardDelegate(
    alarmApplication: AlarmApplication,
    timelineFragment: ActivityHistoryTimelineFragment,
    cardDialogShower: CardDialogShower,
    presenterFactory: MvpPresenterFactory<CardDailySummaryPresenter>,
    tag: String?
) : BaseDailySummaryCardDelegate(
    alarmApplication,
    timelineFragment,
    hostFragmentTag = timelineFragment.javaClass.canonicalName as String,
    cardDialogShower,
    presenterFactory,
    tag
)

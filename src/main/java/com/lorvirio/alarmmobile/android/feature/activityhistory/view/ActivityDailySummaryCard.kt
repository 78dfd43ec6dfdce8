/*
 * Supplies the pieces that embed a daily summary card in the activity history timeline: the inline
 * card layout, the delegate that handles the card's permission and dialog results, and the card's
 * presenter. Both identifying keys come from the layout class, so the card is identified by the
 * layout's class names rather than its own.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.dailysummary.common.AnalyticsLoggerImpl
import com.lorvirio.alarmmobile.android.feature.dailysummary.factory.DSFactoryImpl
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.CardDailySummaryPresenter
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.CardDailySummaryPresenterImpl
import com.lorvirio.alarmmobile.android.feature.dailysummary.ui.dialog.CardDailySummaryViewProperties
import com.lorvirio.alarmmobile.android.feature.dailysummary.ui.fragment.DailySummaryDashboardCard
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class ActivityDailySummaryCard : DailySummaryDashboardCard() {
    override val presenterKey: String
        get() = ActivityDailySummaryCardLayout::class.java.simpleName

    override val tag: String get() = ActivityDailySummaryCardLayout::class.java.canonicalName

    /**
     * Passes this card into the layout along with view properties that switch on activity history
     * mode and carry the number of days in the past to show.
     */
    fun provideFragmentForActivity(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        daysInPast: Int
    ): ActivityDailySummaryCardLayout =
        ActivityDailySummaryCardLayout(
            mainActivity, alarmApplication, this, CardDailySummaryViewProperties(
                mainActivity,
                isActivityHistory = true,
                daysInPast = daysInPast
            )
        )

    /**
     * Passes this card as the presenter factory, so the delegate's presenter comes from
     * createPresenter below, together with the card's tag.
     */
    fun createDelegateForActivity(
        alarmApplication: AlarmApplication,
        timelineFragment: ActivityHistoryTimelineFragment,
        cardDialogShower: CardDialogShower,
    ): ActivityDailySummaryCardDelegate = ActivityDailySummaryCardDelegate(
        alarmApplication,
        timelineFragment,
        cardDialogShower,
        presenterFactory = this,
        tag
    )

    /**
     * Each call builds a new presenter whose analytics are labelled with the Highlights platform
     * area and the History area.
     */
    override fun createPresenter(alarmApplication: AlarmApplication): CardDailySummaryPresenter {
        return CardDailySummaryPresenterImpl(
            alarmApplication,
            dsFactory = DSFactoryImpl(),
            analyticsLogger = AnalyticsLoggerImpl(
                platformAreaLabel = "Highlights",
                areaLabel = "History"
            )
        )
    }
}

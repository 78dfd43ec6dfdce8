/*
 * Timeline card controller bound to the daily summary presenter type, adding no behaviour of its
 * own.
 */
package app.activityhistory3

import app.cards.TimelineCardController
import app.core2.AlarmAppContract
import app.util2.PresenterProvider
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryTimelineFragment
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.CardDailySummaryPresenter

/**
 * Passes the fragment's runtime canonical class name to the superclass; the as String cast fails
 * when that name is null.
 */
class DailySummaryCardController(
    alarmApplication: AlarmAppContract,
    timelineFragment: ActivityHistoryTimelineFragment,
    presenterFactory: PresenterProvider<CardDailySummaryPresenter>,
    tag: String?,
) :
    TimelineCardController<CardDailySummaryPresenter>(
        alarmApplication, timelineFragment, timelineFragment.javaClass.canonicalName as String, presenterFactory, tag,
    )

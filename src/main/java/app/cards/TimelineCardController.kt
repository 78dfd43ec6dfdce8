package app.cards

import app.core2.AlarmAppContract
import app.mvp.BasePresenter
import app.util2.PresenterProvider
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryTimelineFragment
import presenter.BasePresenterHost

/**
 * A dashboard card's controller for the card shown in a timeline row: the presenter comes from
 * [presenterFactory] like a dashboard card's; [cardKey] names the hosting screen and [tag] the card
 * that results are meant for.
 */
open class TimelineCardController<P : BasePresenter<*, *>>(
    alarmApplication: AlarmAppContract,
    val timelineFragment: ActivityHistoryTimelineFragment,
    val cardKey: String,
    presenterFactory: PresenterProvider<P>,
    val tag: String?,
) : BasePresenterHost<P>(alarmApplication, presenterFactory)

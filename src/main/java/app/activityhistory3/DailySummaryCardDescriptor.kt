/*
 * Supplies the parts of the activity-history daily summary card: its name, a presenter, a timeline
 * controller and the card layout. The same descriptor instance is handed on as the presenter
 * provider and as the card definition, so the controller and the layout both call back into it.
 */
package app.activityhistory3

import app.core2.AlarmAppContract
import app.dailysummary.DailySummaryProviderImpl
import app.navigation7.ActivityFeature
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityDailySummaryCardLayout
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryTimelineFragment
import com.lorvirio.alarmmobile.android.feature.dailysummary.common.AnalyticsLoggerImpl
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.CardDailySummaryPresenter
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.CardDailySummaryPresenterImpl
import com.lorvirio.alarmmobile.android.feature.dailysummary.ui.fragment.DailySummaryCardDefinition
import dailysummaryview.DailySummaryViewProperties

class DailySummaryCardDescriptor :
    DailySummaryCardDefinition() {

    /**
     * The canonical class name doubles as the tag given to the timeline controller and as the card
     * name that the holder sends with activity results.
     */
    override fun getCardName(): String? = ActivityDailySummaryCardLayout::class.java.canonicalName

    override fun getDescription(): String = ActivityDailySummaryCardLayout::class.java.simpleName

    /**
     * Incremental loading follows the superclass's loaded state, as the dashboard card's presenter
     * does.
     */
    override fun createPresenter(
        alarmApplication: AlarmAppContract,
    ): CardDailySummaryPresenter =
        CardDailySummaryPresenterImpl(
            alarmApplication,
            dsManagerFactory = DailySummaryProviderImpl(),
            analyticsLogger = AnalyticsLoggerImpl("Highlights", ActivityFeature.featureName),
            supportsIncrementalLoad = isLoaded(),
        )

    /**
     * Passes this descriptor as the presenter provider and its card name as the tag, so every call
     * builds a new controller.
     */
    fun createTimelinePresenter(
        alarmApplication: AlarmAppContract,
        timelineFragment: ActivityHistoryTimelineFragment,
    ): DailySummaryCardController =
        DailySummaryCardController(alarmApplication, timelineFragment, this, getCardName())

    fun createCardLayout(
        mainActivity: MainActivity,
        alarmApplication: AlarmAppContract,
        daysBack: Int,
    ): ActivityDailySummaryCardLayout {

        // daysBack is forwarded unchanged, and the two boolean flags are the same on every call.
        val cardLayoutOptions =
            DailySummaryViewProperties(mainActivity, daysBack, true, false)

        // The activity is passed twice, and this descriptor is handed to the layout as its
        // definition.
        return ActivityDailySummaryCardLayout(
            mainActivity, mainActivity, alarmApplication, this, cardLayoutOptions
        )
    }
}

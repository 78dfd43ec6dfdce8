package app.activityhistory3

import app.cardlayout.DailySummaryLayoutOptions
import app.cards.TitledSource
import app.core2.AlarmAppContract
import app.dailysummary.DailySummaryProviderImpl
import app.navigation7.ActivityFeature
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityDailySummaryCardLayout
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryTimelineFragment
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.CardDailySummaryPresenter
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.CardDailySummaryPresenterImpl
import com.lorvirio.alarmmobile.android.feature.dailysummary.ui.fragment.DailySummaryCardDefinition

class DailySummaryCardDescriptor :
    DailySummaryCardDefinition() {

    /**
     * Nullable return, because canonicalName is null for local or anonymous classes.
     */
    override fun getCardName(): String? = ActivityDailySummaryCardLayout::class.java.canonicalName

    override fun getDescription(): String = ActivityDailySummaryCardLayout::class.java.simpleName

    /**
     * presenterState comes from the superclass, so presenters from one descriptor share it.
     */
    override fun createPresenter(
        alarmApplication: AlarmAppContract,
    ): CardDailySummaryPresenter =
        CardDailySummaryPresenterImpl(
            alarmApplication,
            dailySummaryProvider = DailySummaryProviderImpl(),
            titledSource = TitledSource("Highlights", ActivityFeature.featureId),
            presenterState = presenterState,
        )

    /**
     * Passes this descriptor as the presenter factory and cardName as the tag.
     */
    fun createTimelinePresenter(
        alarmApplication: AlarmAppContract,
        timelineFragment: ActivityHistoryTimelineFragment,
    ): DailySummaryCardController =
        DailySummaryCardController(alarmApplication, timelineFragment, this, cardName)

    /**
     * daysBack selects which day the card summarises.
     */
    fun createCardLayout(
        mainActivity: MainActivity,
        alarmApplication: AlarmAppContract,
        daysBack: Int,
    ): ActivityDailySummaryCardLayout {

        val cardLayoutOptions =
            DailySummaryLayoutOptions(mainActivity, true, daysBack, false)

        // mainActivity fills two constructor parameters.
        return ActivityDailySummaryCardLayout(
            mainActivity, mainActivity, alarmApplication, this, cardLayoutOptions
        )
    }
}

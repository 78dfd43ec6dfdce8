/*
 * Picks the activity-history filter presenter that matches a filter screen state and builds it
 * with the application and any dependency factory it needs. The FILTERS state yields the plain
 * filters presenter, set up for the video screen when asked. The enterprise categorized state
 * yields the enterprise presenter, and the three other categorized states share one categorized
 * presenter. Callers get back the common base presenter type, so they never see the concrete
 * class.
 */
package activityhistory.presenter

import activityhistory2.CategorizedActivityFiltersData
import activityhistory2.FilterScreenState
import app.core2.AlarmAppContract
import app.module.DependencyFactory
import app.util2.DateTimeUtils
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryCategorizedFiltersPresenterImpl
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryFiltersPresenterImpl
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryFiltersPresenter
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.presenter.EnterpriseActivityHistoryCategorizedFiltersPresenterImpl

object ActivityHistoryPresenterFactory {

    /**
     * Every parameter except the application and extraProperties has a default, so a call with
     * only those two builds the FILTERS presenter outside the video screen. isInVideoScreen and
     * extraProperties affect only the FILTERS branch, and categorizedFiltersData affects only the
     * categorized branches.
     */
    fun createPresenter(
        alarmApplication: AlarmAppContract,
        state: FilterScreenState = FilterScreenState.FILTERS,
        isInVideoScreen: Boolean = false,
        extraProperties: ActivityHistoryExtraProperties?,
        categorizedFiltersData: CategorizedActivityFiltersData = CategorizedActivityFiltersData()
    ): BaseActivityHistoryFiltersPresenter {
        // The when has no else branch, so a new FilterScreenState value stops this from compiling
        // until it gets its own branch.
        return when (state) {
            FilterScreenState.FILTERS -> {
                // extraProperties is used only in this branch. When it is null, the defaults use the
                // cache, show camera settings, support going to live, and use the default time zone.
                ActivityHistoryFiltersPresenterImpl(
                    alarmApplication,
                    DependencyFactory(isInVideoScreen = isInVideoScreen),
                    isVideoScreen = isInVideoScreen,
                    extraProperties = extraProperties
                        ?: ActivityHistoryExtraProperties(
                            customerId = alarmApplication.customerId,
                            shouldSkipCache = false,
                            shouldDisplayCameraSettings = true,
                            supportsGotoLive = true,
                            unitTimeZoneId = DateTimeUtils.defaultTimeZone().id
                        )
                )
            }
            FilterScreenState.CATEGORIZED_FILTERS_ENTERPRISE -> {
                // The enterprise presenter gets a dependency factory flagged for enterprise, while
                // the other categorized presenter gets no factory here.
                EnterpriseActivityHistoryCategorizedFiltersPresenterImpl(
                    alarmApplication,
                    DependencyFactory(isEnterprise = true),
                    categorizedFiltersData = categorizedFiltersData
                )
            }

            FilterScreenState.CATEGORIZED_FILTERS,
            FilterScreenState.CATEGORIZED_FILTERS_CREATE,
            FilterScreenState.CATEGORIZED_FILTERS_EDIT -> {
                ActivityHistoryCategorizedFiltersPresenterImpl(alarmApplication, categorizedFiltersData = categorizedFiltersData)
            }
        }
    }
}

/*
 * Enterprise variant of the categorized activity history filters screen, reusing the parent
 * fragment's screen but wiring it to an enterprise presenter.
 */
package com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.view

import android.os.Bundle
import activityhistory.presenter.ActivityHistoryPresenterFactory
import activityhistory2.CategorizedActivityFiltersData
import activityhistory2.FilterScreenState
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryFiltersPresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryCategorizedFiltersFragment
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryCategorizedFiltersView

open class EnterpriseActivityHistoryFiltersFragment : ActivityHistoryCategorizedFiltersFragment(), ActivityHistoryCategorizedFiltersView {

    companion object {
        /**
         * Packs the three flags into the arguments bundle under plain string keys, so any reader
         * must use the same spellings. filterScreenState goes in through putSerializable.
         */
        fun newInstance(isFullscreen: Boolean, isInVideoScreen: Boolean, filterScreenState: FilterScreenState): EnterpriseActivityHistoryFiltersFragment {
            val fragment = EnterpriseActivityHistoryFiltersFragment()
            val args = Bundle()
            with(args) {
                putBoolean("EXTRA_IS_FULLSCREEN", isFullscreen)
                putBoolean("EXTRA_IS_IN_VIDEO_SCREEN", isInVideoScreen)
                putSerializable("EXTRA_FILTER_SCREEN_STATE", filterScreenState)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun createPresenter(): BaseActivityHistoryFiltersPresenter {
        // The presenter is always built for CATEGORIZED_FILTERS_ENTERPRISE with no extra
        // properties, whatever filterScreenState was passed to newInstance.
        return ActivityHistoryPresenterFactory.createPresenter(
            alarmApplication,
            FilterScreenState.CATEGORIZED_FILTERS_ENTERPRISE,
            extraProperties = null,
            categorizedFiltersData = CategorizedActivityFiltersData(FilterScreenState.CATEGORIZED_FILTERS_ENTERPRISE)
        )
    }
}

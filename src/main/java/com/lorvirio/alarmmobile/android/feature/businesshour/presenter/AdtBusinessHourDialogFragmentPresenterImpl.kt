/*
 * On resume, fills the business-hour dialog from a cached event-history response: it sets the
 * filter data on the view, shows at most four events, and offers a view-more link only when four
 * or more events exist and the access rule passes. Nothing is shown if no response is cached.
 */
package com.lorvirio.alarmmobile.android.feature.businesshour.presenter

import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import activityhistory.permissions.ActivityHistoryAccessRule
import app.util2.FeatureFlags
import business.hours.BusinessHourFiltersData
import com.lorvirio.alarmmobile.android.feature.businesshour.ui.view.BusinessHourView
import com.lorvirio.alarmmobile.android.feature.businesshour.webservice.response.GetBusinessHourEventHistoryResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class AdtBusinessHourDialogFragmentPresenterImpl(private val alarmApplication: AlarmAppContract) : AlarmPresenterImpl<BusinessHourView, LoginCommandHandler>(alarmApplication), BusinessHourPresenter {

    override fun createComponent(): LoginCommandHandler? {
        // Returns a handler that does nothing; this presenter only reads a cached response.
        return NoOpCommandHandler()
    }

    override fun onResume6() {
        super.onResume6()
        view?.applyEventListMargin()
        val getBusinessHourEventHistoryResponse = alarmApplication.getCachedResponse(GetBusinessHourEventHistoryResponse::class.java)
        getBusinessHourEventHistoryResponse?.let{
            view?.setBusinessHourFiltersData(
                BusinessHourFiltersData(
                    it.getFilterTypeForHistory(FeatureFlags.isAlwaysTrue()),
                    it.categoryFilters
                )
            )
            view?.showEventHistoryItems(it.events, 4)
            val isValid = validate(ActivityHistoryAccessRule())
            // Filter data must be set before this check: the view's view-more step does nothing
            // without it.
            if(it.events.size >= 4 && isValid){
                view?.showViewMore()
            }
        }

    }
}

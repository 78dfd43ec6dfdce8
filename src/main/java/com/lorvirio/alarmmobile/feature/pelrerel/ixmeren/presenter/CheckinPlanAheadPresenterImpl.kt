/*
 * Presenter for the plan-ahead check-in screen: it uses a NoOpCommandHandler as its component, and
 * onPlanAhead only forwards to the view.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter

import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view.CheckinPlanAheadView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract

class CheckinPlanAheadPresenterImpl(
        private val application: AlarmAppContract
) : AlarmPresenterImpl<CheckinPlanAheadView, NoOpCommandHandler>(application), CheckinPlanAheadPresenter {

    override fun createComponent() = NoOpCommandHandler()

    override fun onPlanAhead() {
        // Safe call: with no view attached, the request is dropped, not queued.
        view?.showPlanAhead()
    }

}

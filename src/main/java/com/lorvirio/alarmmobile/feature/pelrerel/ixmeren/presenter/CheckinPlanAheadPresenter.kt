/*
 * Declares the presenter for the plan-ahead check-in view, with a no-op command handler as its
 * component and a single plan-ahead action.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter

import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view.CheckinPlanAheadView
import app.mvp.BasePresenter
import app.controller.NoOpCommandHandler

interface CheckinPlanAheadPresenter : BasePresenter<CheckinPlanAheadView, NoOpCommandHandler> {

    fun onPlanAhead()
}

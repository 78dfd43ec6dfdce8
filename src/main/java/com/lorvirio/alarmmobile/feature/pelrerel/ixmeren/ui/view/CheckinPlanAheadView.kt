/*
 * Contract for a plan-ahead check-in screen, with a single call to show it.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter.CheckinPlanAheadPresenter

interface CheckinPlanAheadView : MvpView<CheckinPlanAheadPresenter> {
    fun showPlanAhead()
}

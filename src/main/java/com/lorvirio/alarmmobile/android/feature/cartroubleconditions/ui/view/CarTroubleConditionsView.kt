/*
 * Screen callbacks for car trouble conditions: show an issue list, an empty state, or the end of a
 * refresh.
 */
package com.lorvirio.alarmmobile.android.feature.cartroubleconditions.ui.view

import app.elratro.IssuePresentable
import com.lorvirio.alarmmobile.android.feature.cartroubleconditions.presenter.CarTroubleConditionsPresenter
import app.capability.MvpView

interface CarTroubleConditionsView : MvpView<CarTroubleConditionsPresenter> {
    fun showTroubleConditions(carTroubleConditionsList: List<IssuePresentable>)

    /**
     * No-op default, so only views that have an empty state need to override it.
     */
    fun showEmptyState() {}

    fun finishRefresh()
}

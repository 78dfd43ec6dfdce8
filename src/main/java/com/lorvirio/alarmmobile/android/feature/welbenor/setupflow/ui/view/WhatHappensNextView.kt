/*
 * Contract that WhatHappensNextFragment implements: the presenter either opens the PIN step or
 * hands over a coordinate pair for the map.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.WhatHappensNextPresenter

import app.capability.MvpView

interface WhatHappensNextView : MvpView<WhatHappensNextPresenter> {
    fun showCreateAlarmPin()
    fun showUserLocation(latitude: Double, longitude: Double)
}

/*
 * Declares the two actions the what-happens-next screen asks of its presenter: opening details and
 * starting a location request.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

import app.mvp.BasePresenter
import app.welbenor.client.WelbenorClient

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.WhatHappensNextView

interface WhatHappensNextPresenter : BasePresenter<WhatHappensNextView, WelbenorClient> {
    fun onDetailsClicked()
    fun requestLocation()
}

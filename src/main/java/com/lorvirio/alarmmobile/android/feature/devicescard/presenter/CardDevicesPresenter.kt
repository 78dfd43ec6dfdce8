/*
 * Declares the devices card presenter contract, adding one method that stores a dashboard card
 * settings response and reports whether it changed.
 */
package com.lorvirio.alarmmobile.android.feature.devicescard.presenter

import com.lorvirio.alarmmobile.android.feature.devicescard.ui.view.CardDevicesView
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

interface CardDevicesPresenter : BasePresenter<CardDevicesView, LoginCommandHandler> {
    fun updateResponse(newResponse: GetDashboardCardSettingsResponse?): Boolean
}

/*
 * Declares what the SB temperature monitors card layout asks of its presenter: start a customer
 * data request, switch how many sensors are listed, and report whether the cached response
 * changed.
 */
package com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.presenter

import android.os.Bundle
import app.mvp.BasePresenter
import app.request2.CustomerRequester
import com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.ui.view.CardSBTemperatureMonitorsView

interface CardSBTemperatureMonitorsPresenter : BasePresenter<CardSBTemperatureMonitorsView, CustomerRequester> {

    fun trackCardView(extraData: Bundle)

    fun showAllSensors()

    fun collapseSensors()

    fun hasChangedResponse(): Boolean
}

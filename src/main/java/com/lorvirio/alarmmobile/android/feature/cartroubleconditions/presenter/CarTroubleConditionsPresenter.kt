/*
 * Presenter contract for the car trouble conditions screen, tying CarTroubleConditionsView to
 * WifiRequests as its component type.
 */
package com.lorvirio.alarmmobile.android.feature.cartroubleconditions.presenter

import com.lorvirio.alarmmobile.android.feature.cartroubleconditions.ui.view.CarTroubleConditionsView
import app.mvp.BasePresenter
import app.wifi.requests.WifiRequests

interface CarTroubleConditionsPresenter :
    BasePresenter<CarTroubleConditionsView, WifiRequests>

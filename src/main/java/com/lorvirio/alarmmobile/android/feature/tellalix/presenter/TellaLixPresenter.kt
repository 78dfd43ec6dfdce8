package com.lorvirio.alarmmobile.android.feature.tellalix.presenter

import app.requests.RequestHandler
import com.lorvirio.alarmmobile.android.presenter.CommandDevicePresenter

/**
 * The Presenter for [TellaLixFragment]
 */
interface TellaLixPresenter :
    CommandDevicePresenter<Any, RequestHandler>

package com.lorvirio.alarmmobile.android.feature.tellalix.presenter

import app.requests.RequestHandler
import com.lorvirio.alarmmobile.android.presenter.CommandDevicePresenter
import com.lorvirio.alarmmobile.android.view.CommandDeviceView

/**
 * The Presenter for [TellaLixFragment]
 */
interface TellaLixPresenter :
    CommandDevicePresenter<CommandDeviceView<TellaLixPresenter>, RequestHandler>

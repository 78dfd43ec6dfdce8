/*
 * Handles a failed rename request by asking the presenter's current view to show a generic request
 * error.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.view.VideoSettingsDeviceOverviewView
import com.lorvirio.alarmmobile.model.shared.webservice.error.RequestException

internal class SetCameraNameErrorHandler(private val presenter: VideoSettingsDeviceOverviewPresenterImpl) :
    CoroutineResponse.ErrorHandler {
    /**
     * The exception and the retry callback are ignored, and if no view is attached, nothing is
     * shown.
     */
    override suspend fun handle(exception: RequestException, retry: (() -> Unit)?) {
        presenter.view?.showRequestError()
    }
}

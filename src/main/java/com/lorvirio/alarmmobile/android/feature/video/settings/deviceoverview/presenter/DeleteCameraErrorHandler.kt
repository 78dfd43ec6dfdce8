/*
 * Handles a failed camera-delete request by asking the presenter's current view to show a generic
 * request error.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.view.VideoSettingsDeviceOverviewView
import com.lorvirio.alarmmobile.model.shared.webservice.error.RequestException

internal class DeleteCameraErrorHandler(private val presenter: VideoSettingsDeviceOverviewPresenterImpl) :
    CoroutineResponse.ErrorHandler {
    /**
     * The exception and the retry callback are ignored, and if no view is attached, the null-safe
     * call does nothing.
     */
    override suspend fun handle(exception: RequestException, retry: (() -> Unit)?) {
        presenter.view?.showRequestError()
    }
}

/*
 * Handles a successful camera-delete response by telling the presenter that the device was
 * deleted, without reading anything from the response.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.webservice.response.DeleteCameraResponse

internal class DeleteCameraSuccessHandler(private val presenter: VideoSettingsDeviceOverviewPresenterImpl) :
    CoroutineResponse.SuccessHandler<DeleteCameraResponse> {
    override suspend fun handle(response: DeleteCameraResponse) {
        presenter.invokeOnDeviceDeleted()
    }
}

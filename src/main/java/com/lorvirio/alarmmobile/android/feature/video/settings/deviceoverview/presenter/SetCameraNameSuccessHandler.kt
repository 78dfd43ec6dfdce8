/*
 * After a successful rename, applies the new name to the presenter's state, republishes the
 * selected device with that name, and then tells the view.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.view.VideoSettingsDeviceOverviewView
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.webservice.response.SetCameraNameResponse
import kotlinx.coroutines.flow.first

internal class SetCameraNameSuccessHandler(
    private val presenter: VideoSettingsDeviceOverviewPresenterImpl,
    private val name: String,
) : CoroutineResponse.SuccessHandler<SetCameraNameResponse> {
    override suspend fun handle(response: SetCameraNameResponse) {
        presenter.renameDevice(name)

        // first() suspends until the device flow emits, then takes only that one item and stops
        // collecting.
        val currentItem = presenter.getDeviceItemFlow().first()
        // copy keeps every other field of the current item and replaces only the name.
        val updatedItem = currentItem.copy(name = name)
        presenter.emitDeviceSelection(updatedItem)

        // The view is told last, after the state is updated, and this step is skipped when no view
        // is attached.
        presenter.view?.onCameraNameSaved()
    }
}

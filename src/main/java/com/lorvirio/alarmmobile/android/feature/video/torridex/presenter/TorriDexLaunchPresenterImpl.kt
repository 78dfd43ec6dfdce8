/*
 * Chooses the first screen of the installation wizard from the launch parameters and server
 * replies. The first attachDraleRoHelper call picks a path. It either shows a screen directly or
 * sends a models or device-types request through the client built in createComponent. Replies
 * arrive in showWebServiceResult and go to the camera-list or camera-model handler. Later attaches
 * finish the screen with the installed cameras.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import android.os.Bundle
import app.camera.actions.DraleRoModelsClient
import app.camera.actions.DraleRoModelsClientImpl
import app.jallenix.TorriDexLaunchParams
import app.jallenix.wizard.InstallingCameraList
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.TorriDexLaunchView
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetAllUninstalledDevicesInCurrentNetworkResponse
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetAuthorizedCameraModelsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class TorriDexLaunchPresenterImpl(private val draleRoParams: TorriDexLaunchParams) :
    AlarmPresenterImpl<TorriDexLaunchView, DraleRoModelsClient>(
        draleRoParams.application, draleRoParams.msaManager, draleRoParams.requestProcessor
    ), TorriDexLaunchPresenter {

    /**
     * Only the first helper attach starts the flow; each later attach finishes the screen.
     */
    private var isFirstAttach = true

    override fun createComponent(): DraleRoModelsClientImpl {
        return DraleRoModelsClientImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun attachDraleRoHelper(draleRoHelper: InstallingCameraList) {
        if (isFirstAttach) {
            isFirstAttach = false
            startInstallationFlow(draleRoHelper)
        } else {
            view?.finishWithInstalledCameras()
        }
    }

    override fun <T : ResponseBase?> showWebServiceResult(response: T, extraData: Bundle?) {
        super.showWebServiceResult(response, extraData)
        // Response types other than these two get only the superclass handling.
        when(response) {
            is GetAllUninstalledDevicesInCurrentNetworkResponse -> handleCameraList(response)
            is GetAuthorizedCameraModelsResponse ->  handleCameraModels(response)
        }
    }

    private fun startInstallationFlow(sharedInstallingCamerasHelper: InstallingCameraList) {
        // The first matching branch wins. For example, with two pending cameras and
        // skipPendingCameras false, the default installation shows even if web-installed cameras
        // or a model name are also given.
        when {
            sharedInstallingCamerasHelper.cameraCount > 0 && !draleRoParams.skipPendingCameras -> view?.showDefaultInstallation()
            draleRoParams.camerasInstalledFromWeb.size > 0 -> view?.showInstalledFromWeb(draleRoParams.camerasInstalledFromWeb)
            draleRoParams.modelName.isNotEmpty() -> model?.sendGetCameraModelsByModel(draleRoParams.modelName)
            else -> model?.sendGetDeviceTypesRequest(draleRoParams.videoDeviceTypes)
        }
    }

    private fun handleCameraList(response: GetAllUninstalledDevicesInCurrentNetworkResponse) {
        if (response.cameras.isNotEmpty()) {
            view?.showInstallationForDeviceTypes(draleRoParams.videoDeviceTypes)
        } else {
            view?.showSetupForDeviceTypes(draleRoParams.videoDeviceTypes)
        }
    }

    private fun handleCameraModels(response: GetAuthorizedCameraModelsResponse) {
        view?.apply {
            val models = response.cameraModels
            // Only the first model decides. An empty list means no permission, and a selected
            // first model goes to installation. Otherwise an error shows with its name, or with an
            // empty string when displayName is null.
            if (models.isEmpty()) {
                showNoPermissionMessage()
            } else if (models[0].isSelected) {
                showCameraModelInstallation(models[0])
            } else {
                showErrorMessage(models[0].displayName ?: "")
            }
        }
    }
}

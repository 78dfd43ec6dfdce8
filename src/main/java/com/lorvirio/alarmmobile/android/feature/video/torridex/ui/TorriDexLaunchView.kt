/*
 * Declares the routes a TorriDexLaunchPresenter can send the launch screen down: device-type setup
 * or search, default or model-specific installation, cameras installed from the web, an error or
 * no-permission message on the model picker, or finishing with a result.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraInstalledFromWeb
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.TorriDexLaunchPresenter

interface TorriDexLaunchView : DraleRoView<TorriDexLaunchPresenter> {
    fun showSetupForDeviceTypes(videoDeviceTypes: ArrayList<Int>)
    fun showInstallationForDeviceTypes(videoDeviceTypes: ArrayList<Int>)
    fun showDefaultInstallation()
    fun showCameraModelInstallation(cameraModel: CameraModel)
    fun showInstalledFromWeb(installedCameras: ArrayList<CameraInstalledFromWeb>)
    fun showErrorMessage(errorString: String)
    fun showNoPermissionMessage()
    fun finishWithInstalledCameras()
}

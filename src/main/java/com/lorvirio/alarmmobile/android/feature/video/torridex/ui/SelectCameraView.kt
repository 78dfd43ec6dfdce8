/*
 * Lists the callbacks the camera-model presenter uses to drive its screen: filling or emptying the
 * model list, showing errors and messages, and opening a URL, the scanner, ONVIF discovery or a
 * follow-up installation screen.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.SelectCameraModelPresenter

/**
 * View interface for selecting a camera model.
 */
interface SelectCameraView : MvpView<SelectCameraModelPresenter> {
    fun showCameraModels(cameraModels: List<InstallableModel>)
    fun showCameraList()
    fun showNoFilteredDevices()
    fun showNoTutorials()
    fun openUrl(bestPracticesUrl: String)
    fun openSettings()
    fun scrollToTop()
    fun openCameraDetails(installableModel: InstallableModel)
    fun openEthernetSearch(macAddress: String)
    fun showMessage(message: String)
    fun launchBarcodeScanner()
    fun showOnvifDiscovery()
    fun hideOnvifInstallation()
    fun showMaxCamerasReached()
    fun dimContent()
    /**
     * Passes the URL that the best-practices link later hands back to the presenter.
     */
    fun setBestPracticesUrl(bestPracticesUrl: String)
}

/*
 * Lists the calls an LED tutorial presenter makes on its screen: header text updates, GIF display,
 * back handling, and navigation to the web guide, camera naming or location steps.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.LedTutorialPresenter

interface LedTutorialView :
    DraleRoView<LedTutorialPresenter> {

    /**
     * Unlike openNameCamera, which takes an InstallableModel, the location step receives a
     * CameraModel.
     */
    fun openLocationScreen(model: CameraModel)

    fun showVerifyDeviceMessage()
    fun finishInstallation()
    fun showLedDescription(ledDescription: String)
    fun showVerifyLedText()
    fun showLedGif(url: String)
    fun handleBackPress(): Boolean
    fun openWebGuide(modelName: String)
    fun openNameCamera(model: InstallableModel)
}

/*
 * Declares the two calls the object detection presenter makes on its screen beyond the base step
 * view: opening the recording rule web view for a camera and position, and showing the recording
 * rule warning.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import app.screen2.ScreenId
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepObjectDetectionPresenter

interface PostInstallationStepObjectDetectionView :
    BasePostInstallationStepView<PostInstallationStepObjectDetectionPresenter> {

    fun showWebView(
        webViewType: ScreenId,
        camera: SharedInstallingCamera,
        position: Int
    )

    fun showRecordingRuleWarning()
}

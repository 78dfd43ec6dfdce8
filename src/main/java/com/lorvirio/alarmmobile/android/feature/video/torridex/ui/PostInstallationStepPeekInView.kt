/*
 * Lists the calls the peek-in presenter makes on its screen: the header variant, the camera's
 * name, description and image, the live camera by MAC address, the request-signal button's enabled
 * state, and signal strength visibility and readings for a device id.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepPeekInPresenter
import signal.SignalStrengthState

/**
 * View representation of peek in step of camera installations
 * flow.
 */
interface PostInstallationStepPeekInView :
    BasePostInstallationStepView<PostInstallationStepPeekInPresenter> {

    fun setCameraName(cameraName: String)
    fun setDescription(description: String)
    fun setSingleStepHeader()
    fun setDoorbellHeader()
    fun setSignalStrengthVisibility(visibility: Int)
    fun setSignalStrengthWithValue(deviceId: Int, signalStrength: SignalStrengthState)
    fun setSignalStrength(deviceId: Int, signalStrength: SignalStrengthState)
    fun setNextButtonEnabled(isEnabled: Boolean)
    fun showLiveCamera(macAddress: String)
    fun setMultiStepHeader()
    fun loadCameraImage(imageUrl: String)
}

/*
 * Sealed states naming which camera flow is active, each carrying a camera. The object states hold
 * one shared mutable camera each.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousCamera
import com.lorvirio.alarmmobile.android.feature.video.businessobject.RecordingDeviceTypeEnum
import com.lorvirio.alarmmobile.android.feature.video.businessobject.StreamProtocolEnum

/**
 * Camera is a var, so a value assigned on a singleton state stays until it is reassigned.
 */
sealed class CameraInFlowState(var camera: ContinuousCamera = emptyCamera) {
    object TroubleshootFlow : CameraInFlowState()
    object SettingsFlow : CameraInFlowState()
    object NoFlow : CameraInFlowState()
    /**
     * Data class equality compares only foundCamera, not later changes to camera.
     */
    data class PlayFlow(private val foundCamera: ContinuousCamera = emptyCamera) :
        CameraInFlowState(foundCamera)

    data class ScrubberUpdateFlow(private val foundCamera: ContinuousCamera = emptyCamera) :
        CameraInFlowState(foundCamera)

    companion object {
        /**
         * The default camera: blank strings, -1 and UNKNOWN protocol and device type.
         */
        val emptyCamera = ContinuousCamera("", "", -1, StreamProtocolEnum.UNKNOWN, RecordingDeviceTypeEnum.UNKNOWN)
    }
}

package com.lorvirio.alarmmobile.android.webservice.response

import androidx.compose.runtime.internal.StabilityInferred

import app.devices.ui.DeviceKind

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

@StabilityInferred(parameters = 0)
abstract class BaseCameraListResponse : BaseMwsResponse() {
    private val visibleCameras = ArrayList<CameraListItem>()
    val streamableCameras = ArrayList<CameraListItem>()

    var cameraList: ArrayList<CameraListItem> = ArrayList()
        /**
         * Set the camera list.
         *
         * @param value The CameraList value.
         */
        set(value) {
            field = value

            for (current in field) {
                // The camera context is set on each item before isVisible and isStreamable are
                // called on it.
                current.setCameraContext(getCameraContext())

                // An item can go into both derived lists, one of them, or neither. An empty list
                // adds nothing.
                if (current.isVisible()) {
                    visibleCameras.add(current)
                }

                if (current.isStreamable()) {
                    streamableCameras.add(current)
                }
            }
        }
        /**
         * Get the camera list.
         *
         * @return The CameraList value.
         */
        get

    /**
     * Returns true if the system has at least one visible camera.
     * @return Returns true if system contains one or more visible cameras.
     */
    open fun hasVisibleCameras(): Boolean {
        return visibleCameras.isNotEmpty()
    }

    /**
     * Get visible cameras.
     *
     * @return Returns a list of visible cameras
     */
    open fun getVisibleCameras(): List<CameraListItem> {
        // Returns the internal list itself, not a copy.
        return visibleCameras
    }

    open val streamableCamera: List<CameraListItem>
        /**
         * Get streamable cameras.
         *
         * @return Returns a list of streamable cameras
         */
        get() = streamableCameras

    abstract fun getCameraContext(): DeviceKind

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BaseCameraListResponse

        // Equality needs the same runtime class and an equal cameraList. The derived visible and
        // streamable lists are not compared, which matches hashCode.
        if (cameraList != other.cameraList) return false

        return true
    }

    override fun hashCode(): Int {
        return cameraList.hashCode()
    }
}

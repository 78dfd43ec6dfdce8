package app.velnodex

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.video.businessobject.LiveVideoDeviceEnum as ConnectionState
import app.controller.ViewCallbacks

/**
 * Interface for presenters that may send a request for a live video stream.
 */
interface LiveVideoStreamRequester : ViewCallbacks {

    /**
     * Makes a request for a Live Video Stream
     *
     * @param timestamp     Bundle holding the timestamp of the request
     * @param deviceId      DeviceID of camera to request
     * @param deviceType    DeviceType of camera to request
     * @param bmxCallGuid   BMX specific call ID, if any
     */
    fun sendGetLiveVideoStreamRequest(
        timestamp: Bundle, deviceId: Int,
        deviceType: ConnectionState, bmxCallGuid: String? = null
    )

    /**
     * Makes a request for a device.
     *
     * @param deviceId The device ID of the live video device.
     * @param deviceType  The type of the live video device.
     */
    fun sendDeviceRequest(deviceId: Int, deviceType: ConnectionState)

    /**
     * Sends a request to retrieve a list of available camera video streams.
     *
     * @param timestamp   Time that the stream request was sent.
     * @param maxHeight   The maximum height of the receiving device.
     * @param maxWidth    The maximum width of the receiving device.
     * @return the timestamp bundle.
     */
    fun sendTimestampRequest(
        timestamp: Long,
        maxHeight: Int,
        maxWidth: Int
    ): Bundle

    /**
     * Sends a request for the given doorbell device.
     *
     * @param deviceId The device ID of the doorbell endpoint.
     */
    fun sendCancelRequest(deviceId: Int)

    /**
     * Sends a camera list request for the given size.
     *
     * @param maxWidth   The maximum width of the receiving device.
     * @param maxHeight  The maximum height of the receiving device.
     */
    fun sendSizeRequest(maxWidth: Int, maxHeight: Int)

    /**
     * Starts the call with the given ID.
     *
     * @param callId            The ID of the call.
     * @param mobileDeviceUid   The UID of this mobile device.
     */
    fun sendStreamRequest(callId: Long, mobileDeviceUid: String)

    /**
     * Rejects the call with the given ID.
     *
     * @param callId           The ID of the call.
     */
    fun sendStopRequest(callId: Long)
}

package app.storage2

import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem

/**
 * The identifier combines the camera's cameraId with its deviceId.
 */
fun identifierOf(item: CameraListItem): Identifier<String> {
    return item.toIdentifier()
}

private fun CameraListItem.toIdentifier() : Identifier<String> {
    return Identifier(cameraId, deviceId)
}

package app.storage2

import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem

/**
 * The identifier combines the camera's key with its name, as its stream properties build it.
 */
fun identifierOf(item: CameraListItem): Identifier<String> {
    return item.toIdentifier()
}

private fun CameraListItem.toIdentifier() : Identifier<String> {
    return Identifier(cameraKey, name)
}

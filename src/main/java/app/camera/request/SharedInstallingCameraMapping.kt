/*
 * Converts a shared installing camera into a progress input. The camera ID becomes the device
 * name, the serial number is uppercased, and startInstall is false.
 */
package app.camera.request

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request.DeviceProgressInput
import java.util.Locale

fun SharedInstallingCamera.toDeviceProgressInput() = DeviceProgressInput(
    deviceName = cameraId,
    identifier = serialNumber.uppercase(Locale.getDefault()),
    modelName = modelName,
    startInstall = false,
)

package mapping

import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions
import rc.DevicePropertyUploader

/** The care receiver's accepted sharing settings as the device property uploader takes them. */
fun toUploaderPermissions(permissions: AmbientGartaNiaPermissions): DevicePropertyUploader.AcceptanceParameters =
    DevicePropertyUploader.AcceptanceParameters(permissions.dataShareAccept, permissions.gpsAccept, permissions.stepsAccept)

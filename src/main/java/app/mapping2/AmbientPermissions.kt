package app.mapping2

import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions
import rc.DevicePropertyUploader

/**
 * Positional arguments must keep AcceptanceParameters' order: dataShareAccept, gpsAccept, stepsAccept.
 */
fun AmbientGartaNiaPermissions.toPermissions() =
    DevicePropertyUploader.AcceptanceParameters(dataShareAccept, gpsAccept, stepsAccept)

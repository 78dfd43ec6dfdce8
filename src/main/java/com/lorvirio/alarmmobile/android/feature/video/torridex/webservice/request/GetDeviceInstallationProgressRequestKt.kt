/*
 * Maps a SharedInstallingCamera to a DeviceProgressInput, uppercasing its serial number with the
 * default locale and passing false as the last argument.
 */
@file:JvmName("GetDeviceInstallationProgressRequestKt")

package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import java.util.Locale

fun SharedInstallingCamera.toProgressInput() : DeviceProgressInput {
    return DeviceProgressInput(deviceName,
        serialNumber.uppercase(Locale.getDefault()),
        modelName,
        false)
}

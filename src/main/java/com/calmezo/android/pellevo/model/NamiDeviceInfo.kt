/*
 * Turns one local protobuf message into an immutable snapshot of a device's power, firmware, wifi,
 * Thread and Widar state. The factory runs two parsers over the same message: the wifi parser
 * supplies RSSI and BSSID, and the device-info parser supplies everything else. The defaults let
 * other callers build an instance from only power state, firmware and wifi.
 */
package com.calmezo.android.pellevo.model

import ai.nami.android.protobuf.NamiWidarInfo
import ai.nami.android.protobuf.NamiWidarSignalQuality
import ai.nami.android.protobuf.ProtobufDeviceInfo
import nami.localmsgs.v1.Localmsgs

data class NamiDeviceInfo(
    val isOn: Boolean,
    val firmwareVersion: String,
    val wifiInfo: NamiDeviceWifiInfo,
    val widarInfo: NamiWidarInfo = NamiWidarInfo(),
    val hasThreadInfo: Boolean = false,
    val hasWifiInfo: Boolean = false,
    val isBorderRouter: Boolean = false,
    val panId: Int = 0,
    val isWidarDevice: Boolean = false,
    val widarSignalQuality: NamiWidarSignalQuality = NamiWidarSignalQuality.UNSPECIFIED
) {
    companion object {
        fun from(message: Localmsgs.Message): NamiDeviceInfo {
            // Fully qualified so the protobuf wifi type is not confused with this package's
            // NamiDeviceWifiInfo.
            val wifiInfo = ai.nami.android.protobuf.NamiDeviceWifiInfo.from(message)
            val deviceInfo = ProtobufDeviceInfo.from(message)

            // panId is read from threadInfo even when hasThreadInfo is false; isWidarDevice and
            // widarSignalQuality repeat values already held in widarInfo.
            return NamiDeviceInfo(
                isOn = deviceInfo.isOn,
                firmwareVersion = deviceInfo.firmwareVersion,
                wifiInfo = NamiDeviceWifiInfo(wifiInfo.rssi, wifiInfo.bssid),
                widarInfo = deviceInfo.widarInfo,
                hasThreadInfo = deviceInfo.hasThreadInfo,
                hasWifiInfo = deviceInfo.hasWifiInfo,
                isBorderRouter = deviceInfo.isBorderRouter,
                panId = deviceInfo.threadInfo.panId,
                isWidarDevice = deviceInfo.widarInfo.isContainWidarInfo,
                widarSignalQuality = deviceInfo.widarInfo.signalQuality
            )
        }
    }
}

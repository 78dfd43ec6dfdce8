package ai.nami.android.protobuf

import nami.localmsgs.v1.Localmsgs

/**
 * Protobuf Data class containing the device information.
 * @property isOn: Current on/off state of the device.
 * @property firmwareVersion: Firmware version of the binary application running in the device.
 * @property wifiInfo: Wifi information of the current network the device is connected to.
 * @property widarInfo: Widar information of the device.
 * @property threadInfo: Thread information of the device.
 * @property hasThreadInfo: Shows if the device is in a Thread mesh network.
 * @property hasWifiInfo: Shows if the device is in a `WiFi` network.
 * @property isBorderRouter: Shows if a device is a Border router. A border router can join the WiFi
 * network and Thread mesh network. This value is `true` if and only if the device is connected to
 * the `WiFi` network and Thread mesh network. O.w. it is `false`.
 */
internal data class ProtobufDeviceInfo(
    val isOn: Boolean,
    val firmwareVersion: String,
    val wifiInfo: NamiDeviceWifiInfo,
    val widarInfo: NamiWidarInfo = NamiWidarInfo(),
    val threadInfo: ProtobufThreadInfo,
    val doorSensorInfo: ProtobufDoorSensorInfo?,
    val wifiSensingControlMessage: ProtobufWifiSensingControlMessage?
) {
    /**
     * A panId of -1 is taken to mean no Thread network. These flags are computed once from the
     * constructor values, and copy() recomputes them.
     */
    val hasThreadInfo: Boolean = threadInfo.panId != -1
    /**
     * An rssi of exactly 0 counts as no WiFi, so a real reading of 0 would also give hasWifiInfo
     * false.
     */
    val hasWifiInfo: Boolean = wifiInfo.rssi != 0
    val isBorderRouter: Boolean = hasThreadInfo && hasWifiInfo

    internal companion object {
        fun from(message: Localmsgs.Message): ProtobufDeviceInfo {
            // A message without a device-info endpoint yields an empty firmware version rather
            // than null.
            val appVersion = message.gettable.endpointsList
                .firstOrNull { it.hasDeviceInfo() }?.deviceInfo?.appVersion ?: ""
            // False when no endpoint has on/off control or its value is anything but ON.
            val isOn = message.gettable.endpointsList
                .firstOrNull { it.hasOnOffControl() }?.onOffControl?.onoff ==
                    Localmsgs.OnOffValue.VALUE_ON_OFF_ON
            val wifiInfo = NamiDeviceWifiInfo.from(message)
            val threadInfo = ProtobufThreadInfo.from(message)
            val widarInfo = NamiWidarInfo.from(message)
            val doorSensorInfo = ProtobufDoorSensorInfo.from(message)
            val wifiSensingControlMessage = ProtobufWifiSensingControlMessage.from(message)
            return ProtobufDeviceInfo(
                isOn = isOn,
                firmwareVersion = appVersion,
                wifiInfo = wifiInfo,
                widarInfo = widarInfo,
                threadInfo = threadInfo,
                doorSensorInfo = doorSensorInfo,
                wifiSensingControlMessage = wifiSensingControlMessage
            )
        }
    }
}

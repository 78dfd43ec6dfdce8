/*
 * Lists the three device kinds the SDK tells apart by network role.
 */
package ai.nami.sdk.common

enum class NamiDeviceType {
    Thread_Border_Router_Device,
    Wifi_Only_Device,
    Thread_End_Device
}

/*
 * Contract for a stream reporting its device id and whether it supports full duplex.
 */
package app.camera2

interface StreamCapabilities {
    fun supportsFullDuplex(): Boolean
    fun getDeviceId(): Int
}

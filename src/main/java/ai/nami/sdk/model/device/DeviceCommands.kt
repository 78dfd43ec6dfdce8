/*
 * Bundles a Long sequence time with a list of DeviceCommand groups.
 */
package ai.nami.sdk.model.device

data class DeviceCommands(val seqTime: Long, val commands: List<DeviceCommand>)

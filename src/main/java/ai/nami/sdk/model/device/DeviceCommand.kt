/*
 * Groups a list of Long device identifiers with a list of command strings in one value.
 */
package ai.nami.sdk.model.device

data class DeviceCommand(val devices: List<Long>, val commands: List<String>)

package commands

import device.type.SmartDeviceType as CommandType

/**
 * One command that the help assistant proposes: the kind of device, its devices ([output]), the
 * service's text for it, and whether the user confirmed it (its request is sent).
 */
class ChatbotCommand(
    val type: CommandType,
    val output: Any?,
    val prompt: String
) {
    var isDone: Boolean = false
}

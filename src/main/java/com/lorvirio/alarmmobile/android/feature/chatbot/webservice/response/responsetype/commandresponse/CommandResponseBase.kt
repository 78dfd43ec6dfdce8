/*
 * Holds the fields shared by chatbot command responses, each starting at an empty string or a
 * default object, so that a response stays usable when a field never arrives.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse

import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.ErrorResponse
import commands.CommandOutcome
import device.type.SmartDeviceType

abstract class CommandResponseBase<L> {
    var rsp: String = ""
    var lnk: String = ""
    var functionName: String = ""
    var actionPrompt: String = ""
    var errorResponse: ErrorResponse = ErrorResponse()
    /**
     * Starts as NormalCommand, and the scene JSON adapter keeps this value whenever the field is
     * absent.
     */
    var responseTypeEnum: CommandOutcome = CommandOutcome.NormalCommand

    /** The kind of device that the command is for, by its function name. */
    val commandType: SmartDeviceType
        get() = SmartDeviceType.entries.firstOrNull { it.functionName == functionName } ?: SmartDeviceType.UNKNOWN
}

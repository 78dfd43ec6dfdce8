package chathandlers

import android.content.Context
import android.content.Intent
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse.CommandResponseBase
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse.GarageCommandResponse
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse.LockCommandResponse
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse.PanelCommandResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import commandoutputs.GarageDoorCommandOutput
import commandoutputs.LockCommandOutput
import commandoutputs.PanelCommandOutput
import commands.ChatbotCommand
import commands.CommandMessage
import device.type.SmartDeviceType as CommandType
import kbmessage.ChatbotMessageListener

/**
 * Turns the help assistant's proposed commands into the devices of the system that they name (from
 * the dashboard that the app holds), and follows the commands of the message that the user runs.
 */
class CommandHandler(
    private val listener: ChatbotMessageListener,
    private val application: AlarmAppContract
) {
    private var runningCommands: List<ChatbotCommand> = emptyList()

    /**
     * The command for the devices that the response names (all of its kind when it names none), or null
     * when the kind has no device here or is not one that the screen shows.
     */
    fun createCommands(response: CommandResponseBase<*>, messageId: Int): List<ChatbotCommand>? {
        val dashboard = application.getResponse(GetDashboardResponse::class.java) ?: return null
        val output: Any = when (response) {
            is LockCommandResponse -> LockCommandOutput(dashboard.locks.orEmpty().filter {
                named(response.llmParams?.lockIdParam, response.llmParams?.includeAllDevices, it.id)
            })
            is GarageCommandResponse -> GarageDoorCommandOutput(dashboard.jalnoLio.orEmpty().filter {
                named(response.llmParams.garageDoorIdParam, response.llmParams.includeAllDevices, it.id)
            })
            is PanelCommandResponse -> PanelCommandOutput(dashboard.armingStates.orEmpty().filter {
                named(response.llmParams.panelIdParam, response.llmParams.includeAllDevices, it.id)
            })
            else -> return null
        }
        val empty = when (output) {
            is LockCommandOutput -> output.items.isEmpty()
            is GarageDoorCommandOutput -> output.items.isEmpty()
            else -> (output as PanelCommandOutput).items.isEmpty()
        }
        return if (empty) null else listOf(ChatbotCommand(response.commandType, output, response.actionPrompt.ifBlank { response.rsp }))
    }

    private fun named(idParam: String?, includeAll: Boolean?, id: Int): Boolean =
        includeAll == true || idParam.isNullOrBlank() || idParam.split(',', ';').any { it.trim() == id.toString() }

    fun createCommandMessage(messageId: Int, kPayloadId: String, commands: List<ChatbotCommand>, text: String): CommandMessage =
        CommandMessage(messageId, kPayloadId, commands, text)

    /** The message's commands start: they are the ones whose result comes next. */
    fun startCommands(messageId: Int) {
        runningCommands = emptyList()
    }

    /** Shows the command's devices for the user to act on. */
    fun runCommand(command: ChatbotCommand, context: Context) {
        runningCommands = runningCommands + command
        listener.executeCommand(command)
    }

    /** The user acted on the shown devices (result 1): the running commands are done. */
    fun handleActivityResult(resultCode: Int, intent: Intent?) {
        if (resultCode == 1 && runningCommands.isNotEmpty()) {
            runningCommands.forEach { it.isDone = true }
            listener.updateCommands(runningCommands)
        }
    }

    fun release() {
        runningCommands = emptyList()
    }
}

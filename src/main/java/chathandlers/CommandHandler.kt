package chathandlers

import android.content.Context
import android.content.Intent
import app.core2.AlarmAppContract
import app.garage.command.OpenCloseJalnoLioCommand
import app.locks2.LockUnlockLocksCommand
import arming.ArmingState
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse.CommandResponseBase
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse.GarageCommandResponse
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse.LockCommandResponse
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse.PanelCommandResponse
import com.lorvirio.alarmmobile.android.feature.security.webservice.listener.SendArmingCommandForPartitionsRequestListener
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import commandoutputs.GarageDoorCommandOutput
import commandoutputs.LockCommandOutput
import commandoutputs.PanelCommandOutput
import commands.ChatbotCommand
import commands.CommandMessage
import device.type.SmartDeviceType as CommandType
import feature.locks.LockUnlockLocksRequest
import garage.request.OpenCloseJalnoLioRequest
import kbmessage.ChatbotMessageListener
import security.arming.ArmingCommand
import security.arming.ArmingNoDisarmingCommand

/**
 * Turns the help assistant's proposed commands into the devices of the system that they name (from
 * the dashboard that the app holds) and the state that they ask for, and sends the commands of the
 * message that the user runs and confirms.
 */
class CommandHandler(
    private val listener: ChatbotMessageListener,
    private val application: AlarmAppContract
) {
    private var runningCommands: List<ChatbotCommand> = emptyList()

    /**
     * The command for the devices that the response names (all of its kind when it names none), or null
     * when the kind has no device here, is not one that the screen shows, or its mode is none that the
     * devices take (lock/unlock, open/close, the arming states without their underscore: disarm, armstay...).
     */
    fun createCommands(response: CommandResponseBase<*>, messageId: Int): List<ChatbotCommand>? {
        val dashboard = application.getResponse(GetDashboardResponse::class.java) ?: return null
        val output: Any = when (response) {
            is LockCommandResponse -> LockCommandOutput(dashboard.locks.orEmpty().filter {
                named(response.llmParams?.lockIdParam, response.llmParams?.includeAllDevices, it.id)
            }, mapOf("lock" to 2, "unlock" to 3)[response.llmParams?.modeParam.orEmpty().lowercase()] ?: return null)
            is GarageCommandResponse -> GarageDoorCommandOutput(dashboard.jalnoLio.orEmpty().filter {
                named(response.llmParams.garageDoorIdParam, response.llmParams.includeAllDevices, it.id)
            }, mapOf("close" to 2, "open" to 3)[response.llmParams.modeParam.lowercase()] ?: return null)
            is PanelCommandResponse -> PanelCommandOutput(dashboard.armingStates.orEmpty().filter {
                named(response.llmParams.panelIdParam, response.llmParams.includeAllDevices, it.id)
            }, ArmingState.entries.firstOrNull {
                it != ArmingState.UNKNOWN && it.name.replace("_", "").equals(response.llmParams.panelModeParam, true)
            } ?: return null)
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

    /**
     * The user confirmed the shown devices (result 1): each running command not yet sent sends its
     * devices' request, as the device screens do, and is done.
     */
    fun handleActivityResult(resultCode: Int, intent: Intent?) {
        if (resultCode == 1 && runningCommands.isNotEmpty()) {
            runningCommands.filterNot { it.isDone }.forEach {
                send(it.output)
                it.isDone = true
            }
            listener.updateCommands(runningCommands)
        }
    }

    private fun send(output: Any?) {
        val customerId = application.customerId
        val request = when (output) {
            is LockCommandOutput -> {
                val ids = ArrayList(output.items.map { it.id })
                LockUnlockLocksRequest(customerId, ids, output.desiredState, true).apply {
                    setListener(LockUnlockLocksCommand(this, application, ids, output.desiredState, "Chatbot"))
                }
            }
            is GarageDoorCommandOutput -> {
                val ids = ArrayList(output.items.map { it.id })
                OpenCloseJalnoLioRequest(customerId, ids, output.desiredState, true).apply {
                    setListener(OpenCloseJalnoLioCommand(this, application, ids, output.desiredState, "Chatbot"))
                }
            }
            is PanelCommandOutput -> {
                val ids = output.items.map { it.id }
                val state = output.desiredState
                (if (state.isNightOnly) ArmingNoDisarmingCommand(customerId, ids, state, emptySet()) else ArmingCommand(customerId, ids, state)).apply {
                    setListener(SendArmingCommandForPartitionsRequestListener(this, application as AlarmApplication, ids, state, "Chatbot"))
                }
            }
            else -> return
        }
        application.getProcessor().submitRequest(request)
    }

    fun release() {
        runningCommands = emptyList()
    }
}

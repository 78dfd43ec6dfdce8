package app.call

import app.auth2.Logger2
import com.elnorel.sdk.call.rest.APIRabbitMQ
import com.elnorel.sdk.call.rest.MQBody

/**
 * Queue to send different types of commands Provides a unified interface to send them to different
 * queue types
 */
object RabbitMqManager {
  /**
   * Set when a call enters INITIALIZING, and cleared after any response to an is-active command.
   */
  private var guid: String? = null

  /**
   * The when is exhaustive, so every new CommandType needs its own endpoint here.
   */
  private fun publishCommand(body: MQBody, command: CommandType) {
    val tag = "$TAG/send:"
    val retrofit = CallManager.getInstance().sdkClient!!
    val api = retrofit.getApiRetrofit().create(APIRabbitMQ::class.java)
    val req = when (command) {
        CommandType.call_accepted -> api.accepted(body)
        CommandType.call_ended -> api.ended(body)
        CommandType.toggle_camera -> api.toggleCamera(body)
        CommandType.open_door -> api.openDoor(body)
        CommandType.elnorel_is_active_notification -> api.isActive(body)
    }
    Logger2.logInfo(tag, "Sending command: $command, panel: " + body.panelId)
    req.enqueue(RabbitMqCallback(tag, body, command))
  }

  /**
   * Send a general command (call_ended, call_accepted, open_door)
   *
   * @param command Type of the command
   * @param cameraOn Current state of the local video
   * @param micOn Current state of the mute
   * @param guid Override GUID if not null
   * @param panelId Panel ID override
   */
  fun sendCommand(
    command: CommandType,
    cameraOn: Boolean,
    micOn: Boolean,
    guid: String?,
    panelId: Long?
  ) {
    var panelIdHolder = panelId

    // Find panel id
    if (panelIdHolder != null && panelIdHolder == -1L) {
      val guidHolder = PanelCallManager.getActiveGuid()
      // This throws when there is no active guid.
      val details = PanelCallManager.getOrCreateDetails(guidHolder!!)
      if (details.panelId < 0) {
        Logger2.logError(TAG, "Cannot get panel Id")
        return
      }
      panelIdHolder = details.panelId
    }
    // For the case, when 'is_active' request skips GUID
    if ((command == CommandType.elnorel_is_active_notification) && (RabbitMqManager.guid == null)) {
      Logger2.logInfo("$TAG/send_is_active_notification:", "no guid to send")
      return
    }
    // An explicit guid wins over the stored one.
    val body = MQBody(panelIdHolder, guid ?: RabbitMqManager.guid, cameraOn, micOn)
    publishCommand(body, command)
  }

  fun setGuid(guid: String?) {
    RabbitMqManager.guid = guid
  }
  private const val TAG = "RMQManager"

  enum class CommandType {
    call_accepted,
    call_ended,
    toggle_camera,
    open_door,
    elnorel_is_active_notification
  }
}

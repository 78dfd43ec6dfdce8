/*
 * Logs the result of a command request sent by RabbitMqManager. Any HTTP response to an is-active
 * notification clears the stored guid, so later is-active sends are skipped; a failure leaves the
 * guid unchanged.
 */
package app.call

import app.auth2.Logger2
import app.call.RabbitMqManager.CommandType
import com.elnorel.sdk.call.rest.MQBody
import retrofit2.Response

class RabbitMqCallback(private val tag: String, private val body: MQBody,
  private val command: CommandType) : retrofit2.Callback<Void> {
  override fun onFailure(call: retrofit2.Call<Void>, t: Throwable) {
    Logger2.logError(tag, "onFailure:", t)
  }

  override fun onResponse(call: retrofit2.Call<Void>, response: Response<Void>) {
    Logger2.logInfo(tag, "onResponse status code:", response.code(), ", panel: " + body.panelId)
    if (!response.isSuccessful) Logger2.logInfo(tag, "onResponse error: " + response.errorBody()?.string())
    if (command == CommandType.elnorel_is_active_notification) {
        RabbitMqManager.setGuid(null)
    }
  }

}

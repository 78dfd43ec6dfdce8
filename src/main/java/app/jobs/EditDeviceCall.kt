/*
 * Edits one device by wrapping the stored string in an EditDeviceRequest and sending it with the
 * device id.
 */
package app.jobs

import ai.nami.sdk.data.model.DeviceRemote
import ai.nami.sdk.data.model.datarequest.EditDeviceRequest
import retrofit2.Response

class EditDeviceCall(
  private val repository: DeviceRepository,
  private val deviceId: Int,
  private val requestValue: String
) {
  /**
   * The edited device's response, as callApi takes it.
   */
  suspend operator fun invoke(): Response<DeviceRemote> {
    // Builds the request on each call, so repeated invokes resend the same value.
    val request = EditDeviceRequest(requestValue)
    return repository.deviceApi.editDevice(deviceId, request)
  }
}

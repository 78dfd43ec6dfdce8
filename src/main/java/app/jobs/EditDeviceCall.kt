package app.jobs

import ai.nami.sdk.data.model.datarequest.EditDeviceRequest

class EditDeviceCall(
  private val repository: DeviceRepository,
  private val deviceId: Int,
  private val requestValue: String
) {
  /**
   * The return type is Any?, so callers must interpret or check the response themselves.
   */
  suspend operator fun invoke(): Any? {
    val request = EditDeviceRequest(requestValue)
    return repository.deviceApi.editDevice(deviceId, request)
  }
}

package app.jobs

import ai.nami.sdk.data.apis.DeviceApi

/**
 * deviceApi is public so call classes use it directly; ApiCallWrapper supplies the shared base.
 */
class DeviceRepository(
  val deviceApi: DeviceApi,
) : ApiCallWrapper()

package app.jobs

import ai.nami.sdk.data.apis.DeviceApi

/**
 * deviceApi is visible in the module so call classes use it directly; ApiCallWrapper supplies the
 * shared base.
 */
class DeviceRepository internal constructor(
  internal val deviceApi: DeviceApi,
) : ApiCallWrapper()

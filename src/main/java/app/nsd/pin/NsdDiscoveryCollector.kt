/*
 * Turns each NSD discovery state into device info for a downstream collector. For each discovered
 * service it opens a CoAP connection with the given place keys before forwarding the info. States
 * without a service forward null.
 */
package app.nsd.pin

import ai.nami.sdk.common.NamiLog
import ai.nami.sdk.data.model.NamiNsdDeviceInfo
import ai.nami.sdk.model.PlaceKey
import app.devices.NsdDiscoverState
import com.calmezo.android.pellevo.model.NamiDeviceNetworkInfo
import kotlinx.coroutines.flow.FlowCollector

class NsdDiscoveryCollector(
  private val downstream: FlowCollector<NamiNsdDeviceInfo?>,
  private val service: NamiSdkApiImpl,
  private val placeKeys: List<PlaceKey>
) : FlowCollector<NsdDiscoverState> {

  override suspend fun emit(value: NsdDiscoverState) {
    val result = value.nsdService?.let {
      // A missing host becomes an empty string instead of the device being skipped.
      val deviceHost = it.hostAddress ?: ""
      val devicePort = it.port
      // Keeps only the text before the first hyphen, so "abc-123" becomes "abc". A null urn gives
      // an empty string.
      val deviceUrn = it.urn?.split("-")?.firstOrNull().orEmpty()
      NamiLog.e("NsdDiscovery namiNsdSDK collect $deviceHost - $devicePort - $deviceUrn")
      val namiNsdDeviceInfo = NamiNsdDeviceInfo(
        deviceUrn = deviceUrn,
        deviceHost = deviceHost,
        devicePort = devicePort
      )

      // The connection is requested before the info is emitted, so downstream receives the device
      // only after this call returns.
      service.pelleVo.client.createCoapConnection(
        NamiDeviceNetworkInfo(
          deviceUrn = namiNsdDeviceInfo.deviceUrn,
          deviceHost = namiNsdDeviceInfo.deviceHost,
          devicePort = namiNsdDeviceInfo.devicePort
        ),
        placeKeys.map { key -> key.keyInByteArray }
      )
      namiNsdDeviceInfo
    }
    downstream.emit(result)
  }

}

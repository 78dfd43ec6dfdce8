/*
 * Maps remote device and attribute-state payloads into domain types, replacing missing values with
 * defaults.
 */
package app.mapper

import ai.nami.android.protobuf.NamiAndroidProtobuf
import ai.nami.sdk.data.model.DeviceRemote
import ai.nami.sdk.data.model.device.RemoteDeviceAttributeStateResponse
import ai.nami.sdk.model.Device
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.model.DeviceModel
import ai.nami.sdk.model.device.DeviceAttributeState
import ai.nami.sdk.model.device.DeviceAttributeStateResponse
import ai.nami.sdk.model.device.PlaceDeviceState
import com.calmezo.android.pellevo.model.NamiDeviceInfo

/**
 * Missing text becomes empty, missing ids become 0, zoneId is always 0, and cloud connection
 * defaults to false.
 */
fun DeviceRemote.toDevice() = Device(
    urn = urn.orEmpty(),
    id = id ?:0,
    uid = uidInLong,
    name = name.orEmpty(),
    roomId = roomId ?: 0,
    zoneId = 0,
    isCloudConnected = connectionStatus?.isConnected ?: false,
    deviceInfo = deviceState?.payload?.let {
      // deviceInfo is parsed from the raw state payload only when one is present.
      val messageType = NamiAndroidProtobuf.pelleVoMessage(it)
      NamiDeviceInfo.from(messageType)
    },
    model = model?.let { DeviceModel(it.id, it.productLabel, it.productId, it.codeName) },
    bleDiscriminator = bleDiscriminator,
    createdAt = createdAt.orEmpty(),
    updatedAt = updatedAt.orEmpty(),
    deviceCategory = DeviceCategory.findDeviceCategoryBy(productId = model?.productId ?: 0),
    state = deviceState?.let {
      PlaceDeviceState(
          seqTime = it.seqTime,
          payload = it.payload,
          it.updatedAt ?: ""
      )
    }
)

fun RemoteDeviceAttributeStateResponse.toDeviceAttributeStateResponse(): DeviceAttributeStateResponse {
  // The remote updateAt field feeds updatedAt; entries map one to one.
  val deviceAttributeStateList = data.map {
    DeviceAttributeState(
        uid = it.uid,
        endpoint = it.endpoint,
        path = it.path,
        value = it.value,
        updatedAt = it.updateAt,
        isDeleted = it.isDeleted
    )
  }

  // perPage is carried over as pageSize.
  return DeviceAttributeStateResponse(
      deviceAttributeStates = deviceAttributeStateList,
      total = total,
      pageSize = perPage,
      cursor = cursor
  )
}

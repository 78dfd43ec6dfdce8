package ai.nami.sdk.data.model.update_wifi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the device that updated the Wi-Fi credentials.
 *
 * @property deviceUid Unique identifier of the device.
 * @property deviceUrn Uniform Resource Name of the device.
 * @property updatedAt Date-Time of the update.
 * @property updatedBy User who updated the Wi-Fi credentials.
 */
@JsonClass(generateAdapter = true)
data class WifiCredentialsUpdatedDevice(
  @Json(name = "uid")
  val deviceUid: String = "",
  @Json(name = "urn")
  val deviceUrn: String = "",
  @Json(name = "updated_at")
  val updatedAt: String = "",
  @Json(name = "updated_by")
  val updatedBy: WifiCredentialsUpdatedByUser = WifiCredentialsUpdatedByUser()
)

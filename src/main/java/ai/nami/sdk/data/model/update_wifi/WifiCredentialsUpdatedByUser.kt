package ai.nami.sdk.data.model.update_wifi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the user who updated the Wi-Fi credentials.
 *
 * @property urn Uniform Resource Name of the user.
 * @property name Name of the user.
 * @property themeId Identifier of the user's theme.
 * @property iconId Identifier of the user's icon.
 */
@JsonClass(generateAdapter = true)
data class WifiCredentialsUpdatedByUser(
  @Json(name = "urn")
  val urn: String = "",
  @Json(name = "name")
  val name: String = "",
  @Json(name = "theme_id")
  val themeId: Int = 0,
  @Json(name = "icon_id")
  val iconId: Int = 0
)

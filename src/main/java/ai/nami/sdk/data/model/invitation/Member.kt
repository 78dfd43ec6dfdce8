/*
 * Holds one member of a place as read from JSON, with defaults so absent keys yield zero ids, an
 * empty username and an empty Role.
 */
package ai.nami.sdk.data.model.invitation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Member(
	val id: Long = 0L,
	@Json(name = "user_id") val userId: Long = 0L,
	@Json(name = "place_id") val placeId: Int = 0,
	@Json(name = "username") val username: String = "",
	@Json(name = "icon_id") val iconId: Int = 0,
	@Json(name = "theme_id") val themeId: Int = 0,
	val role: Role = Role(),
	@Json(name = "last_active") val lastActive: String? = null,
	val status: String? = null,
)

/*
 * A role's id and name, each defaulting to an empty string.
 */
package ai.nami.sdk.data.model.invitation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Role(
	val id: String = "",
	val name: String = "",
)

/*
 * Holds one role string for a request body, defaulting to empty.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeRoleRequest(val role: String = "")

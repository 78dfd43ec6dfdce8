/*
 * Both fields default to empty strings when their key is absent from decoded JSON.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GenerateInvitationRequest(
  val name: String = "",
  val role: String = ""
)

/*
 * Request body carrying one boolean, written under the JSON key "enable".
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EnableDisableAutomationRequest(
  val enable: Boolean
)

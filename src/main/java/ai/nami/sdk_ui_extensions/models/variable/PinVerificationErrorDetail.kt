/*
 * Carries only an optional attribute string as the error's detail.
 */
package ai.nami.sdk_ui_extensions.models.variable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PinVerificationErrorDetail(val attribute: String?)

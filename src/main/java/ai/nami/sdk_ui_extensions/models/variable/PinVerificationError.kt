/*
 * Pairs an optional string code with a detail naming an attribute.
 */
package ai.nami.sdk_ui_extensions.models.variable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PinVerificationError(val code: String?, val details: PinVerificationErrorDetail?) {
    companion object {}
}

/*
 * Holds an optional attribute name; @JsonClass makes Moshi use
 * VerifyPinCredentialErrorDetailsJsonAdapter.
 */
package ai.nami.sdk.model.pin_code

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyPinCredentialErrorDetails(
    val attribute: String? = null
)

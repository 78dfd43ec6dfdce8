/*
 * Error body with an optional message, code and nested details, read through its Moshi adapter.
 */
package ai.nami.sdk.model.pin_code

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class VerifyPinCredentialErrorResponse(
    val error: String? = null,

    @Json(name = "error_code")
    val errorCode: String? = null,

    @Json(name = "error_details")
    val errorDetails: VerifyPinCredentialErrorDetails? = null
) {
    companion object {
        /**
         * Builds a new Moshi on every call and yields null for the JSON literal null. Malformed
         * input makes Moshi throw instead of returning null.
         */
        fun fromJson(json: String): VerifyPinCredentialErrorResponse? {
            return Moshi.Builder()
                .build()
                .adapter(VerifyPinCredentialErrorResponse::class.java)
                .fromJson(json)
        }
    }
}

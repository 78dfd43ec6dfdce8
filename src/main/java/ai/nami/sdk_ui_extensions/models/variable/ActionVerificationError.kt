/*
 * Holds an error as an optional numeric code and a detail message. from() maps a Throwable onto
 * it: data and pairing exceptions keep their own code, and anything else gets 10000.
 */
package ai.nami.sdk_ui_extensions.models.variable

import ai.nami.sdk.data.common.NamiDataException
import ai.nami.sdk.pairing.model.PairingError
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionVerificationError(val code: Int?, val details: ActionVerificationErrorDetail?) {

    companion object {
        /**
         * Converts a [Throwable] into an [ActionVerificationError], keeping the
         * error code of [NamiDataException]s and [PairingError]s.
         */
        fun from(throwable: Throwable?) : ActionVerificationError? {
            // A null throwable yields null rather than an error object.
            throwable ?: return null
            return if (throwable is NamiDataException) {
                ActionVerificationError(throwable.code, ActionVerificationErrorDetail(throwable.message))
            } else if (throwable is PairingError) {
                // PairingError carries its code wrapped, so the number is read through code.code,
                // and errorMessage is used instead of message.
                ActionVerificationError(throwable.code.code, ActionVerificationErrorDetail(throwable.errorMessage))
            } else {
                // Fallback code for any other throwable
                ActionVerificationError(10000, ActionVerificationErrorDetail(throwable.message))
            }
        }
    }

}

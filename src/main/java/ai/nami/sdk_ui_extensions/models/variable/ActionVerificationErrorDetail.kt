/*
 * Carries only an optional message string as an error's detail.
 */
package ai.nami.sdk_ui_extensions.models.variable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionVerificationErrorDetail(val message: String?)

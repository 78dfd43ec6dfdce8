/*
 * Holds an alert dialog's title, body and actions for Moshi; JSON "is_cancelable" maps to
 * isCancelable, which defaults to true.
 */
package ai.nami.sdk_ui_extensions.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateAlertDialogData(
    val actions: List<TemplateAlertDialogAction>? = null,
    val body: String? = null,
    val title: String? = null,

    @Json(name = "is_cancelable")
    val isCancelable: Boolean? = true
) {
    companion object
}

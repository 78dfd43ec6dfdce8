/*
 * Describes one alert dialog action for Moshi parsing; every property is optional and defaults to
 * null.
 */
package ai.nami.sdk_ui_extensions.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateAlertDialogAction(
    val action: String? = null,
    val actions: List<String>? = null,
    val destructive: Boolean? = null,
    val title: String? = null
)

/*
 * Progress bar colours read from progress_color and background_color, each defaulting to a fixed
 * hex string when absent.
 */
package ai.nami.sdk_ui_extensions.ui.components

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressBarProps(
    @Json(name = "progress_color") val progressColor: String = "#D5D9E0",
    @Json(name = "background_color") val backgroundColor: String = "#F5F7FA"
)

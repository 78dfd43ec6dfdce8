/*
 * Immutable layout options; every field except hideTroubleshootButton has a default.
 */
package app.camera2

data class TroubleshootLayoutConfig(
    // Button config
    val hideTroubleshootButton: Boolean,
    val areButtonsVertical: Boolean = false,

    // overrides
    val infoMessageOverride: String = "",
)

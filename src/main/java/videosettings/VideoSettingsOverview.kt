/*
 * Groups boolean flags deciding which video settings options are shown.
 */
package videosettings

data class VideoSettingsOverview(
    val showAutoplay: Boolean,
    val showRecordingRules: Boolean,
    val showStreamVideoToPanel: Boolean,
    val showBriteVio: Boolean,
    val showFamiliarSubjectsButton: Boolean,
    val showAiVideoFeatures: Boolean,
)

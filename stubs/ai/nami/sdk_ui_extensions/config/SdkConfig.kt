// Stand-in for the device vendor's UI extensions SDK (no registry serves it): the settings that
// NamiSdkHost hands to presentTemplate.
package ai.nami.sdk_ui_extensions.config

enum class NamiAppearance { Light, Dark }

enum class NamiMeasureSystem { METRIC, IMPERIAL }

data class SdkConfig(
    val baseUrl: String,
    val appearance: NamiAppearance,
    val language: String,
    val region: String,
    val customerId: String,
    val measureSystem: NamiMeasureSystem,
    val isDebugMode: Boolean,
    val isDemoMode: Boolean
)

/*
 * Bundles an optional place id with string data that defaults to an empty map.
 */
package ai.nami.sdk_ui_extensions.models

data class NamiSdkUiExtensionsInput(
    val placeID: Int? = null,
    val data: Map<String, String> = emptyMap()
)

/*
 * Describes the user behind an update by urn, name, theme id and icon id, all with defaults.
 */
package ai.nami.sdk.model.update_wifi

data class WifiCredentialsUpdatedByUserData(
    val urn: String = "",
    val name: String = "",
    val themeId: Int = 0,
    val iconId: Int = 0
)

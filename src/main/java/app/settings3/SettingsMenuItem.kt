/*
 * Lists the settings menu entries, pairing each entry's string resource with its icon id.
 */
package app.settings3

import app.events.model.IconIds
import app.resources2.StringResources

internal enum class SettingsMenuItem(val textResource: Int, val iconResource: Int) {
    RECORDING_RULES(
        StringResources.settings_recording_rules,
        IconIds.featureAutomation
    ),
    SETTINGS(
        StringResources.settings_settings,
        IconIds.cog
    ),
    THUMBNAIL_SEARCH(
        StringResources.video_settings_thumbnail_search,
        IconIds.featureImages
    )
}

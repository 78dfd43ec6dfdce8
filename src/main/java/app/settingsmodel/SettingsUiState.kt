package app.settingsmodel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The Android Auto settings screen's state: its rows (headings and items) and, when set, the
 * string resource of the message shown above them.
 */
data class SettingsUiState(
    val items: ImmutableList<SettingsItem> = persistentListOf(),
    val generalMessage: Int? = null
)

package app.settingsmodel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * By default there is no message and the list is empty.
 */
data class AndroidAutoSettingsUiState(
    val generalMessage: Int? = null,
    val items: ImmutableList<SettingsItem> = persistentListOf()
)

package app.settingsmodel

import app.list.DayList
import app.list.toDayList

/**
 * By default there is no message and the list is an empty DayList.
 */
data class AndroidAutoSettingsUiState(
    val generalMessage: Int? = null,
    val items: DayList<SettingsItem> = emptyList<SettingsItem>().toDayList()
)

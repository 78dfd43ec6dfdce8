package app.autoplay.settings

/**
 * Represents autoplay video settings option
 */
data class AutoplayVideoSettingsItem(val id: Int, val title: Int, var selected: Boolean = false)

/*
 * Holds a settings switch row's title and glyph resource ids and its device category.
 */
package app.devicecontrol

data class DeviceControlsSettingsSwitchRowItem(
    val rowTitleResource: Int,
    val rowGlyphResource: Int,
    val deviceType: DeviceControlCategory
)

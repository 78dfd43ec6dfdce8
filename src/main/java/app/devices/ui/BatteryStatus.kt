package app.devices.ui

import app.events.model.IconIds
import app.res.ColorRes
import app.resources2.ColorResources

/**
 * A video device's battery trouble condition, as TroubleMapper.mapConditionType derives it from
 * the trouble code, with the icon and tint shown for it. NONE shows nothing.
 */
enum class BatteryStatus(val iconRes: Int, val colorRes: Int) {
    NONE(0, 0),
    LOW_BATTERY(IconIds.batteryIssue, ColorResources.adc_brand_orange),
    CRITICAL_LOW_BATTERY(IconIds.batteryIssue, ColorRes.adc_accent_red),
    LOW_VOLTAGE_SHUTDOWN(IconIds.batteryIssue, ColorRes.adc_accent_red),
    LOW_TEMP_CUTOFF(IconIds.warningAlias, ColorResources.adc_brand_orange),
    HIGH_TEMP_CUTOFF(IconIds.warningAlias, ColorResources.adc_brand_orange),
    LOW_BATTERY_AND_LOW_TEMP(IconIds.warningAlias, ColorResources.adc_brand_orange),
    VIDEO_DEVICE_SOLAR_NOT_CHARGING(IconIds.warningAlias, ColorRes.adc_accent_red),
    VIDEO_DEVICE_SOLAR_CHARGING_LOW_POWER(IconIds.warningAlias, ColorResources.adc_brand_orange),
}

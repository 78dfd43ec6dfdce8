package com.lorvirio.alarmmobile.model.thermostat.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property thermostatSettingsConfigurationList - Configurable settings of the thermostat
 * @property deviceId - Device Id for the thermostat
 * @property supportsLocalDisplayLocking - Set to true if the thermostat allows you to lock or unlock the local display
 * @property temperatureUnits - Temperature units displayed
 * @property enableFanOnControl - Indicates if the fan on control is allowed on the thermostat
 * @property supportsHumidityControl - Indicates whether or not the thermostat supports humidity control
 * @property humidityControlEnabled - Indicates whether or not humidity control is currently enabled
 * @property supportsHumidifierMode - Indicates whether or not the humidifier mode can be set
 * @property supportsDehumidifierMode - Indicates whether the dehumidifier mode can be set
 * @property humidifySetpoint - The humidify setpoint.
 * @property dehumidifySetpoint - The dehumidify setpoint.
 * @property usesAcDehumidifier - Indicates whether the unit uses the A/C as a dehumidifier
 * @property minDehumidifySetpoint - The min dehumidify setpoint.
 * @property maxDehumidifySetpoint - The max dehumidify setpoint.
 * @property minHumidifySetpoint - The min humidify setpoint.
 * @property maxHumidifySetpoint - The max humidify setpoint.
 * @property isHumidifySetpointEnabled - Indicates whether the humidify setpoint is enabled
 * @property isDehumidifySetpointEnabled - Indicates whether the dehumidify setpoint is enabled
 */
@JsonClass(generateAdapter = true)
data class ThermostatSettingsItem(
    @param:Json(name = "Settings") @property:Json(name = "Settings") var thermostatSettingsConfigurationList: List<ThermostatSettingsConfigurationItem> = listOf(),
    @param:Json(name = "DeviceId") @property:Json(name = "DeviceId") val deviceId: Int = 0,
    @param:Json(name = "SupportsLocalDisplayLocking") @property:Json(name = "SupportsLocalDisplayLocking") val supportsLocalDisplayLocking: Boolean = false,
    @param:Json(name = "TempUnits") @property:Json(name = "TempUnits") val temperatureUnits: Int = 0,
    @param:Json(name = "ComboLogic") @property:Json(name = "ComboLogic") val comboLogic: Int = 0,
    @param:Json(name = "EnableFanOnControl") @property:Json(name = "EnableFanOnControl") var enableFanOnControl: Int = 0,
    @param:Json(name = "SupportsHumidityControl") @property:Json(name = "SupportsHumidityControl") val supportsHumidityControl: Boolean = false,
    @param:Json(name = "HumidityControlEnabled") @property:Json(name = "HumidityControlEnabled") val humidityControlEnabled: Boolean = false,
    @param:Json(name = "SupportsHumidifierMode") @property:Json(name = "SupportsHumidifierMode") val supportsHumidifierMode: Boolean = false,
    @param:Json(name = "SupportsDehumidifierMode") @property:Json(name = "SupportsDehumidifierMode") val supportsDehumidifierMode: Boolean = false,
    @param:Json(name = "HumidifySetpoint") @property:Json(name = "HumidifySetpoint") val humidifySetpoint: Int = 0,
    @param:Json(name = "DehumidifySetpoint") @property:Json(name = "DehumidifySetpoint") val dehumidifySetpoint: Int = 0,
    @param:Json(name = "UsesAcDehumidifer") @property:Json(name = "UsesAcDehumidifer") val usesAcDehumidifier: Boolean = false,
    @param:Json(name = "MinDehumidifySetpoint") @property:Json(name = "MinDehumidifySetpoint") val minDehumidifySetpoint: Int = 0,
    @param:Json(name = "MaxDehumidifySetpoint") @property:Json(name = "MaxDehumidifySetpoint") val maxDehumidifySetpoint: Int = 0,
    @param:Json(name = "MinHumidifySetpoint") @property:Json(name = "MinHumidifySetpoint") val minHumidifySetpoint: Int = 0,
    @param:Json(name = "MaxHumidifySetpoint") @property:Json(name = "MaxHumidifySetpoint") val maxHumidifySetpoint: Int = 0,
    @param:Json(name = "HumidifySetpointEnabled") @property:Json(name = "HumidifySetpointEnabled") val isHumidifySetpointEnabled: Boolean = false,
    @param:Json(name = "DehumidifySetpointEnabled") @property:Json(name = "DehumidifySetpointEnabled") val isDehumidifySetpointEnabled: Boolean = false
) {
    // A new map is built on every access, so repeated reads in a loop cost one full pass over the
    // list each time.
    val thermostatSettingsById: HashMap<Int, ThermostatSettingsConfigurationItem>
        get() {
            // The result is a new map, so callers can change it without touching this item or its
            // list.
            val settingsById = HashMap<Int, ThermostatSettingsConfigurationItem>()

            // The list is read at call time. Because the list property is a var, replacing it
            // changes what the next access returns.
            thermostatSettingsConfigurationList.forEach { settingConfigurationItem ->
                settingsById[settingConfigurationItem.settingID] = settingConfigurationItem
            }

            // If two items share a settingID, the later one in the list wins. An empty list gives
            // an empty map.
            return settingsById
        }

    val configurationItems: HashMap<Int, ThermostatSettingsConfigurationItem> get() = thermostatSettingsById
}

/*
 * Holds a thermostat schedule response as read by Moshi: a general transition list, four
 * template-specific lists, the temperature mode and a two-day flag. Each template getter returns
 * its own list when that list is present and falls back to the general list when it is null. The
 * setters write the backing fields directly, so a value set after parsing replaces the one that
 * came from JSON.
 */
package com.lorvirio.alarmmobile.model.thermostat.webservice.response

import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatScheduleTransitionItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetThermostatSchedulesResponse: BaseThermostatResponse() {
    /**
     * General transition list, which is the fallback for every template getter; if it is null, any
     * template getter whose own list is also null returns null.
     */
    @Json(name = "ThermostatScheduleTransitionsList")
    internal var thermostatScheduleTransitionsList: List<ThermostatScheduleTransitionItem>? = null
    @Json(name = "ThermostatScheduleTemplateTwoDayTwoSetpoint")
    internal var template22ScheduleTransitionList: List<ThermostatScheduleTransitionItem>? = null
    @Json(name = "ThermostatScheduleTemplateTwoDayFourSetpoint")
    internal var template24ScheduleTransitionList: List<ThermostatScheduleTransitionItem>? = null
    @Json(name = "ThermostatScheduleTemplateSevenDayTwoSetpoint")
    internal var template72ScheduleTransitionList: List<ThermostatScheduleTransitionItem>? = null
    @Json(name = "ThermostatScheduleTemplateSevenDayFourSetpoint")
    internal var template74ScheduleTransitionList: List<ThermostatScheduleTransitionItem>? = null
    /**
     * Stays 0 when the key is missing from the JSON.
     */
    @Json(name = "TemperatureMode")
    internal var temperatureMode: Int = 0
    @Json(name = "IsTwoDay")
    internal var isTwoDay: Boolean = false

    fun getTemperatureMode(): Int = temperatureMode

    /**
     * Example: if the seven-day four-setpoint list is null and the general list has 8 items, this
     * returns those 8 items. An empty but non-null list of its own is returned as is, with no
     * fallback.
     */
    fun getTemplate74ScheduleTransitionList() = template74ScheduleTransitionList ?: thermostatScheduleTransitionsList

    fun getTemplate22ScheduleTransitionList() = template22ScheduleTransitionList ?: thermostatScheduleTransitionsList

    fun getTemplate72ScheduleTransitionList() = template72ScheduleTransitionList ?: thermostatScheduleTransitionsList

    fun getTemplate24ScheduleTransitionList() = template24ScheduleTransitionList ?: thermostatScheduleTransitionsList

    /**
     * No fallback here: this returns the general list alone, which may be null.
     */
    fun getThermostatScheduleTransitionsList() = thermostatScheduleTransitionsList

    fun isTwoDay(): Boolean = isTwoDay

    fun setTemperatureMode(temperatureMode: Int) {
        this.temperatureMode = temperatureMode
    }

    /**
     * Passing null brings back the fallback to the general list in the matching getter; the same
     * holds for the other template setters.
     */
    fun setTemplate74ScheduleTransitionList(template74ScheduleTransitionList: List<ThermostatScheduleTransitionItem>?) {
        this.template74ScheduleTransitionList = template74ScheduleTransitionList
    }

    fun setTemplate22ScheduleTransitionList(template22ScheduleTransitionList: List<ThermostatScheduleTransitionItem>?) {
        this.template22ScheduleTransitionList = template22ScheduleTransitionList
    }

    fun setTemplate72ScheduleTransitionList(template72ScheduleTransitionList: List<ThermostatScheduleTransitionItem>?) {
        this.template72ScheduleTransitionList = template72ScheduleTransitionList
    }

    fun setTemplate24ScheduleTransitionList(template24ScheduleTransitionList: List<ThermostatScheduleTransitionItem>?) {
        this.template24ScheduleTransitionList = template24ScheduleTransitionList
    }

    fun setThermostatScheduleTransitionsList(thermostatScheduleTransitionsList: List<ThermostatScheduleTransitionItem>?) {
        this.thermostatScheduleTransitionsList = thermostatScheduleTransitionsList
    }

    fun setIsTwoDay(isTwoDay: Boolean) {
        this.isTwoDay = isTwoDay
    }
}

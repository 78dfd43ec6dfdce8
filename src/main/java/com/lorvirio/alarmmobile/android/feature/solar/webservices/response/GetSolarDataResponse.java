/*
 * Groups what a solar data request returns: the energy, power and volume unit strings, the current
 * output reading, the weather, and four period summaries for today, yesterday, the past month and
 * the past year. It only stores values passed to its setters and hands back the same references,
 * with no conversion or checks. Equality compares all nine fields and defers to each nested type's
 * own equals. Two responses therefore match only when every nested value, down to each data point,
 * matches too.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.Objects;

public class GetSolarDataResponse extends BaseMwsResponse {

    /**
     * The units are kept as the strings set, and nothing here checks or parses them.
     */
    private String energyUnit;
    private String powerUnit;
    private String volumeUnit;
    private CurrentSolarData currentSolarData;
    private SolarWeatherNew solarWeather;
    /**
     * All four period summaries share the SolarSessionSummary type, so the same labels, data
     * points and totals exist for each period. Any of them stays null if it is never set.
     */
    private SolarSessionSummary todaySolarSummary;
    private SolarSessionSummary yesterdaySolarSummary;
    private SolarSessionSummary pastMonthSolarSummary;
    private SolarSessionSummary pastYearSolarSummary;

    public String getEnergyUnit() {
        return energyUnit;
    }

    public String getPowerUnit() {
        return powerUnit;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this response and in
     * its equals and hashCode results.
     */
    public CurrentSolarData getCurrentSolarData() {
        return currentSolarData;
    }

    public SolarWeatherNew getSolarWeather() {
        return solarWeather;
    }

    public SolarSessionSummary getTodaySolarSummary() {
        return todaySolarSummary;
    }

    public SolarSessionSummary getYesterdaySolarSummary() {
        return yesterdaySolarSummary;
    }

    public SolarSessionSummary getPastMonthSolarSummary() {
        return pastMonthSolarSummary;
    }

    public SolarSessionSummary getPastYearSolarSummary() {
        return pastYearSolarSummary;
    }

    public void setEnergyUnit(String energyUnit) {
        this.energyUnit = energyUnit;
    }

    public void setPowerUnit(String powerUnit) {
        this.powerUnit = powerUnit;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    public void setCurrentSolarData(CurrentSolarData currentSolarData) {
        this.currentSolarData = currentSolarData;
    }

    public void setSolarWeather(SolarWeatherNew solarWeather) {
        this.solarWeather = solarWeather;
    }

    public void setTodaySolarSummary(SolarSessionSummary todaySolarSummary) {
        this.todaySolarSummary = todaySolarSummary;
    }

    public void setYesterdaySolarSummary(SolarSessionSummary yesterdaySolarSummary) {
        this.yesterdaySolarSummary = yesterdaySolarSummary;
    }

    public void setPastMonthSolarSummary(SolarSessionSummary pastMonthSolarSummary) {
        this.pastMonthSolarSummary = pastMonthSolarSummary;
    }

    public void setPastYearSolarSummary(SolarSessionSummary pastYearSolarSummary) {
        this.pastYearSolarSummary = pastYearSolarSummary;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetSolarDataResponse that = (GetSolarDataResponse) o;
        // Objects.equals counts two nulls as equal and a null against a non-null as different, so
        // an unset field only matches an unset field.
        if (!Objects.equals(energyUnit, that.energyUnit)) return false;
        if (!Objects.equals(powerUnit, that.powerUnit)) return false;
        if (!Objects.equals(volumeUnit, that.volumeUnit)) return false;
        if (!Objects.equals(currentSolarData, that.currentSolarData)) return false;
        if (!Objects.equals(solarWeather, that.solarWeather)) return false;
        if (!Objects.equals(todaySolarSummary, that.todaySolarSummary)) return false;
        if (!Objects.equals(yesterdaySolarSummary, that.yesterdaySolarSummary)) return false;
        if (!Objects.equals(pastMonthSolarSummary, that.pastMonthSolarSummary)) return false;
        return Objects.equals(pastYearSolarSummary, that.pastYearSolarSummary);
    }

    @Override
    public int hashCode() {
        // Null fields add 0, so a response with every field unset hashes to 0. The fields are
        // folded with multiplier 31 and use the same nine fields that equals checks, which keeps
        // equal responses at equal hashes.
        int result = energyUnit != null ? energyUnit.hashCode() : 0;
        result = 31 * result + (powerUnit != null ? powerUnit.hashCode() : 0);
        result = 31 * result + (volumeUnit != null ? volumeUnit.hashCode() : 0);
        result = 31 * result + (currentSolarData != null ? currentSolarData.hashCode() : 0);
        result = 31 * result + (solarWeather != null ? solarWeather.hashCode() : 0);
        result = 31 * result + (todaySolarSummary != null ? todaySolarSummary.hashCode() : 0);
        result = 31 * result + (yesterdaySolarSummary != null ? yesterdaySolarSummary.hashCode() : 0);
        result = 31 * result + (pastMonthSolarSummary != null ? pastMonthSolarSummary.hashCode() : 0);
        result = 31 * result + (pastYearSolarSummary != null ? pastYearSolarSummary.hashCode() : 0);
        return result;
    }
}

/*
 * Holds the weather shown with solar data: sunrise, sunset, a forecast and an icon, all kept as
 * the strings set. Equality and hashing cover all four strings, and a null matches only a null.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.response;

import java.util.Objects;

public class SolarWeatherNew {
    private String sunrise;
    private String sunset;
    private String forecast;
    private String icon;

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public String getForecast() {
        return forecast;
    }

    public String getIcon() {
        return icon;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public void setForecast(String forecast) {
        this.forecast = forecast;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SolarWeatherNew that = (SolarWeatherNew) o;
        if (!Objects.equals(sunrise, that.sunrise)) return false;
        if (!Objects.equals(sunset, that.sunset)) return false;
        if (!Objects.equals(forecast, that.forecast)) return false;
        return Objects.equals(icon, that.icon);
    }

    @Override
    public int hashCode() {
        // The fields fold in with multiplier 31 in the order sunrise, sunset, forecast, icon. A
        // null adds 0, so an instance with all four fields null hashes to 0.
        int result = sunrise != null ? sunrise.hashCode() : 0;
        result = 31 * result + (sunset != null ? sunset.hashCode() : 0);
        result = 31 * result + (forecast != null ? forecast.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        return result;
    }
}

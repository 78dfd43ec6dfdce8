/*
 * Holds the weather block of a solar response as six SolarValue fields: sunrise, sunset,
 * background image, temperature, forecast and icon. Values are kept as passed in, with no checks,
 * so any field left unset stays null. It sits at the top level of SolarResponse, beside the four
 * per-period SolarData entries.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.response;

public class SolarWeather {
    private SolarValue sunrise;
    private SolarValue sunset;
    private SolarValue backgroundImage;
    private SolarValue temperature;
    private SolarValue forecast;
    private SolarValue icon;

    public SolarValue getSunrise() {
        return sunrise;
    }

    public SolarValue getSunset() {
        return sunset;
    }

    public SolarValue getForecast() {
        return forecast;
    }

    public SolarValue getIcon() {
        return icon;
    }

    public void setSunrise(SolarValue sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(SolarValue sunset) {
        this.sunset = sunset;
    }

    public void setBackgroundImage(SolarValue backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setTemperature(SolarValue temperature) {
        this.temperature = temperature;
    }

    public void setForecast(SolarValue forecast) {
        this.forecast = forecast;
    }

    public void setIcon(SolarValue icon) {
        this.icon = icon;
    }
}

/*
 * Top-level solar response: a weather block plus four SolarData snapshots for today, yesterday,
 * the last thirty days and the last twelve months. Because every period uses the same SolarData
 * shape, code that reads one period can read any of them. Like SolarProductionResponse, it extends
 * BaseMwsResponse, and fields stay null until their setter is called.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

public class SolarResponse extends BaseMwsResponse {
    private SolarWeather weather;
    private SolarData today;
    private SolarData yesterday;
    private SolarData thirtyDays;
    private SolarData twelveMonths;

    public SolarWeather getWeather() {
        return weather;
    }

    public SolarData getToday() {
        return today;
    }

    public SolarData getYesterday() {
        return yesterday;
    }

    public SolarData getThirtyDays() {
        return thirtyDays;
    }

    public SolarData getTwelveMonths() {
        return twelveMonths;
    }

    public void setWeather(SolarWeather weather) {
        this.weather = weather;
    }

    public void setToday(SolarData today) {
        this.today = today;
    }

    public void setYesterday(SolarData yesterday) {
        this.yesterday = yesterday;
    }

    public void setThirtyDays(SolarData thirtyDays) {
        this.thirtyDays = thirtyDays;
    }

    public void setTwelveMonths(SolarData twelveMonths) {
        this.twelveMonths = twelveMonths;
    }
}

/*
 * Holds a weather forecast: a list of summaries typed as DeviceVersion, a summary text and a day
 * count, plus the inherited token status. It can be filled through setters or built from a
 * dashboard response. In that second case a missing forecast becomes an empty list and an empty
 * string rather than null. isEligible reports whether at least one summary exists.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;
import java.util.Objects;

import eligibility.Eligible;

import app.model4.DeviceVersion;

public class GetWeatherForecastSummariesResponse extends BaseMwsResponse implements Eligible {

    private ArrayList<DeviceVersion> forecastSummaries;
    private String summaryText;
    private int forecastDays;

    public GetWeatherForecastSummariesResponse() {
    }

    public ArrayList<DeviceVersion> getForecastSummaries() {
        return forecastSummaries;
    }

    public String getSummaryText() {
        return summaryText;
    }

    public void setForecastSummaries(final ArrayList<DeviceVersion> mForecastSummaries) {
        this.forecastSummaries = mForecastSummaries;
    }

    /**
     * forecastDays has no getter here; it is used only in equals and hashCode.
     */
    public void setForecastDays(int forecastDays) {
        this.forecastDays = forecastDays;
    }

    public void setSummaryText(final String summaryText) {
        this.summaryText = summaryText;
    }

    @Override

    public boolean equals(final Object o) {
        if (this == o) return true;
        // Equal only for the exact same class with matching day count, summaries and text; the
        // inherited token status is not compared.
        if (o == null || getClass() != o.getClass()) return false;

        GetWeatherForecastSummariesResponse that = (GetWeatherForecastSummariesResponse) o;

        if (forecastDays != that.forecastDays) return false;
        if (!Objects.equals(forecastSummaries, that.forecastSummaries))
            return false;
        return Objects.equals(summaryText, that.summaryText);
    }

    // Implements Eligible interface
    @Override
    public boolean isEligible() {
        // A null list and an empty list both make the response ineligible.
        return this.forecastSummaries != null && !this.forecastSummaries.isEmpty();
    }

    @Override
    public int hashCode() {
        int result = forecastSummaries != null ? forecastSummaries.hashCode() : 0;
        result = 31 * result + (summaryText != null ? summaryText.hashCode() : 0);
        // The day count is folded in last. For example, a null list, null text and 5 days give
        // 31*(31*0+0)+5 = 5.
        result = 31 * result + forecastDays;
        return result;
    }

    public GetWeatherForecastSummariesResponse(GetDashboardResponse dashboardResponse) {
        setTokenStatus(dashboardResponse.getTokenStatus());
        // When getWeatherForecast() returns null, the list becomes empty and the text becomes "",
        // so isEligible returns false for a dashboard with no forecast. forecastDays is left at 0
        // on this path.
        this.setForecastSummaries(dashboardResponse.getWeatherForecast() != null ? dashboardResponse.getWeatherForecast().getForecastSummaries() : new ArrayList<DeviceVersion>());
        this.setSummaryText(dashboardResponse.getWeatherForecast() != null ? dashboardResponse.getWeatherForecast().getSummaryText() : "");
    }
}

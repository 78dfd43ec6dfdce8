/*
 * Bundles a solar dashboard reply: the current weather plus one DateResponse for each of four
 * periods, namely today, yesterday, thirty days and twelve months. Every field is stored and
 * returned as given, with no copying or checks.
 */
package com.lorvirio.alarmmobile.android.webservice.response;


import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
public class GetSolarDashboardResponse extends BaseMwsResponse {

    private WeatherItem mCurrentWeather;
    private DateResponse mTodayResponse;
    private DateResponse mYesterdayResponse;
    /**
     * Fields default to null, so a period that was never set reads back as null.
     */
    private DateResponse mThirtyDaysResponse;
    private DateResponse mTwelveMonthsResponse;

    public WeatherItem getCurrentWeather() {
        return mCurrentWeather;
    }

    public DateResponse getTodayResponse() {
        return mTodayResponse;
    }

    public DateResponse getYesterdayResponse() {
        return mYesterdayResponse;
    }

    public DateResponse getThirtyDayResponse() {
        return mThirtyDaysResponse;
    }

    /**
     * The getter and setter for the twelve-month value have different names,
     * getTwelveMonthDayResponse and setTwelveMonthResponse, yet both work on
     * mTwelveMonthsResponse.
     */
    public DateResponse getTwelveMonthDayResponse() {
        return mTwelveMonthsResponse;
    }

    public void setCurrentWeather(WeatherItem currentWeather) {
        mCurrentWeather = currentWeather;
    }

    public void setTodayResponse(DateResponse todayResponse) {
        mTodayResponse = todayResponse;
    }

    public void setYesterdayResponse(DateResponse yesterdayResponse) {
        mYesterdayResponse = yesterdayResponse;
    }

    public void setThirtyDayResponse(DateResponse thirtyDayResponse) {
        mThirtyDaysResponse = thirtyDayResponse;
    }

    public void setTwelveMonthResponse(DateResponse twelveMonthDayResponse) {
        mTwelveMonthsResponse = twelveMonthDayResponse;
    }
}

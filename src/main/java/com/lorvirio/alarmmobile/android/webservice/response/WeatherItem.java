/*
 * Holds weather text for display: a forecast, sunrise and sunset strings and an icon string. Each
 * value is stored and returned unchanged, with no parsing or validation.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

/**
 * POJO class to encapsulate the weather information.
 * 
 * 
 */
public class WeatherItem
{

    private String mForecast;
    private String mSunrise;
    private String mSunset;
    private String mIcon;

    public String getForecast()
    {
        return mForecast;
    }

    public String getSunrise()
    {
        return mSunrise;
    }

    public String getSunset()
    {
        return mSunset;
    }

    public String getIcon()
    {
        return mIcon;
    }

    public void setForecast(String mForecast)
    {
        this.mForecast = mForecast;
    }

    public void setSunrise(String mSunrise)
    {
        this.mSunrise = mSunrise;
    }

    public void setSunset(String mSunset)
    {
        this.mSunset = mSunset;
    }

    public void setIcon(String mIcon)
    {
        this.mIcon = mIcon;
    }

}

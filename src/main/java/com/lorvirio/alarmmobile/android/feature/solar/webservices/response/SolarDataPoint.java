/*
 * Holds one graph point as a pair of strings, an x value and a y value. Equality compares the
 * strings exactly, so "1" and "1.0" are different points.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.response;

import java.util.Objects;

public class SolarDataPoint {
    private String yValue;
    private String xValue;

    public String getYValue() {
        return yValue;
    }

    public String getXValue() {
        return xValue;
    }

    public void setYValue(String yValue) {
        this.yValue = yValue;
    }

    public void setXValue(String xValue) {
        this.xValue = xValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SolarDataPoint that = (SolarDataPoint) o;
        if (!Objects.equals(yValue, that.yValue)) return false;
        return Objects.equals(xValue, that.xValue);
    }

    @Override
    public int hashCode() {
        // Null values add 0. For a y of "a" (hash 97) and a null x, the result is 97*31 = 3007.
        int result = yValue != null ? yValue.hashCode() : 0;
        result = 31 * result + (xValue != null ? xValue.hashCode() : 0);
        return result;
    }
}

/*
 * Holds one point of a series as an x and a y value, both doubles that read 0.0 until set.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

public class DataPoint {

    private double mXValue;
    private double mYValue;

    public double getXValue() {
        return mXValue;
    }

    public double getYValue() {
        return mYValue;
    }

    public void setXValue(double xValue) {
        mXValue = xValue;
    }

    public void setYValue(double yValue) {
        mYValue = yValue;
    }
}

/*
 * Holds two doubles, a kw value and an average, describing solar output for a period.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

public class OutputItem {

    private double mKw;
    private double mAvg;

    public double getKw() {
        return mKw;
    }

    public void setKw(double kw) {
        mKw = kw;
    }

    public void setAvg(double avg) {
        mAvg = avg;
    }
}

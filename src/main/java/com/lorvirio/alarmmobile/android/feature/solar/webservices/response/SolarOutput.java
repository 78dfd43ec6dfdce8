/*
 * Pairs two SolarValue readings, a kw value and an avg value, and keeps them as set, null until
 * then.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.response;

public class SolarOutput {
    private SolarValue kw;
    private SolarValue avg;

    public SolarValue getKw() {
        return kw;
    }

    public void setKw(SolarValue kw) {
        this.kw = kw;
    }

    public void setAvg(SolarValue avg) {
        this.avg = avg;
    }
}

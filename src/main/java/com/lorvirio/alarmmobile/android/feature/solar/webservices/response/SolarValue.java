package com.lorvirio.alarmmobile.android.feature.solar.webservices.response;

/**
 * One value of the solar card as the server sends it, already formatted as text.
 */
public class SolarValue {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

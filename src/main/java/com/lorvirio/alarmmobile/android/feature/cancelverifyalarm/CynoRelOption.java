/*
 * Holds a single option label that can be set but not read here.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm;

public class CynoRelOption {

    private String label;

    public void setLabel(String label) {
        this.label = label;
    }
}

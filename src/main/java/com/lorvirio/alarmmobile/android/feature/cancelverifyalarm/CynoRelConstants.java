/*
 * Holds the local broadcast action for disarming the card and the countdown length.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm;

public final class CynoRelConstants {

    public static final String ACTION_DISARM_ALARM = "DISARM_CANCEL_VERIFY_ALARM";

    /**
     * 1000 * 60 * 2 = 120000 ms, which is two minutes.
     */
    static final long ALARM_TRIGGER_TIMEFRAME = 1000 * 60 * 2;
}

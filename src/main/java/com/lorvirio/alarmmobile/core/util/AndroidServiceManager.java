package com.lorvirio.alarmmobile.core.util;

import android.content.Context;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * Reads the device services state that location and ambient features depend on.
 */
public class AndroidServiceManager {

    private final Context context;

    public AndroidServiceManager(Context context) {
        this.context = context;
    }

    private PowerManager getPowerManager() {
        return (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    /** True when this app is not exempt from battery optimization. */
    public boolean isBatteryOptimizationOnForApp() {
        return !getPowerManager().isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /** True when the device's battery saver is on. */
    public boolean isBatteryOptimizationOnForDevice() {
        return isPowerSaveEnabled();
    }

    public boolean isBatteryOptimizationEnabled() {
        return isBatteryOptimizationOnForApp();
    }

    public boolean isPowerSaveEnabled() {
        return getPowerManager().isPowerSaveMode();
    }

    public int getLocationServicesMode() {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
    }
}

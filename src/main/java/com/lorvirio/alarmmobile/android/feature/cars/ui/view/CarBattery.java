/*
 * Two helpers for battery display: isBatteryVoltageOk inverts a low-voltage flag, and
 * getBatteryStatusText turns the ok flag into the matching status string.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.view;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;

class CarBattery {
    String getBatteryStatusText(final Context context, final boolean isBatteryVoltageOk) {
        return context.getString(isBatteryVoltageOk ? R.string.car_battery_ok : R.string.car_battery_low);
    }

    boolean isBatteryVoltageOk(final boolean isBatteryVoltageLow) {
        return !isBatteryVoltageLow;
    }
}

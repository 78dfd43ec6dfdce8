/*
 * Turns a fuel level status into text and into a count of filled segments on an eight-part gauge.
 * getFuelLevelText expects a status from 0 to 8 and shows fractions of getMaxFuelParts, reduced
 * where it can.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.view;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;

public class CarFuel {
    public String getFuelLevelText(final Context context, final int fuelLevelStatus) {
        switch (fuelLevelStatus) {
            case 0:
                return context.getString(R.string.car_fuel_low_tank);
            case 1:
            case 3:
            case 5:
            case 7:
                return String.format(context.getString(R.string.car_fuel_tank_increments), fuelLevelStatus, getMaxFuelParts());
            // Even values are halved along with the maximum: 2 gives 1 of 4 and 6 gives 3 of 4.
            case 2:
            case 6:
                return String.format(context.getString(R.string.car_fuel_tank_increments), fuelLevelStatus / 2, getMaxFuelParts() / 2);
            case 4:
                return String.format(context.getString(R.string.car_fuel_tank_increments), 1, 2);
            case 8:
                return context.getString(R.string.car_fuel_full_tank);
        }

        // Any status outside 0 to 8 gives an empty string.
        return "";
    }

    public int getFilledParts(final int fuelLevelStatus) {
        // The steps are 12.5 apart: 30 gives 3, 50 gives 4, anything above 87.5 gives 8, and zero
        // or a negative value gives 0.
        if (fuelLevelStatus <= 0) return 0;
        else if (fuelLevelStatus <= 12.5) return 1;
        else if (fuelLevelStatus <= 25) return 2;
        else if (fuelLevelStatus <= 37.5) return 3;
        else if (fuelLevelStatus <= 50) return 4;
        else if (fuelLevelStatus <= 62.5) return 5;
        else if (fuelLevelStatus <= 75) return 6;
        else if (fuelLevelStatus <= 87.5) return 7;

        return 8;
    }

    public int getMaxFuelParts() {
        return 8;
    }
}

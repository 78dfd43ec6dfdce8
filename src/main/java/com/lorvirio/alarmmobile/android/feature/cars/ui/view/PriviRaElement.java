package com.lorvirio.alarmmobile.android.feature.cars.ui.view;

import androidx.annotation.LayoutRes;

import com.lorvirio.alarmmobile.android.feature.cars.businessobject.CarDayTrips;

/**
 * One row of the car trip history list, tied to its day; its layout resource id is its view type.
 */
public abstract class PriviRaElement {

    private final CarDayTrips mCarDayTrips;

    public PriviRaElement(CarDayTrips carDayTrips) {
        this.mCarDayTrips = carDayTrips;
    }

    public CarDayTrips getCarDayTrips() {
        return mCarDayTrips;
    }

    @LayoutRes
    public abstract int getViewType();
}

/*
 * A list element for a single trip. It keeps the TripItem along with the day's trips passed to
 * PriviRaElement, and its view type is the car_history_item layout.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.view;

import androidx.annotation.LayoutRes;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.cars.businessobject.CarDayTrips;
import app.cars.webservice.TripItem;

public class CarTripElement extends PriviRaElement {

    private TripItem mTripItem;

    public CarTripElement(TripItem tripItem, CarDayTrips dayTrips) {
        super(dayTrips);
        this.mTripItem = tripItem;
    }

    public TripItem getTripItem() {
        return mTripItem;
    }

    @Override
    @LayoutRes
    public int getViewType() {
        return R.layout.car_history_item;
    }
}

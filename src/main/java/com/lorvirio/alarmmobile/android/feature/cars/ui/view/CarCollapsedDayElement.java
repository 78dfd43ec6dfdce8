/*
 * A list element for a day's collapsed trip history: it passes the day's trips to PriviRaElement
 * and reports car_history_collapsed as its view type.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.view;

import androidx.annotation.LayoutRes;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.cars.businessobject.CarDayTrips;

public class CarCollapsedDayElement extends PriviRaElement {

    public CarCollapsedDayElement(CarDayTrips dayTrips) {
        super(dayTrips);
    }

    @Override
    @LayoutRes
    public int getViewType() {
        return R.layout.car_history_collapsed;
    }
}

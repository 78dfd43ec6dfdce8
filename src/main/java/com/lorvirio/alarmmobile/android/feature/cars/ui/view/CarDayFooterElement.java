/*
 * A footer element for one day of car history: it passes the day's trips to PriviRaElement and
 * reports car_history_footer as its view type.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.view;

import androidx.annotation.LayoutRes;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.cars.businessobject.CarDayTrips;

public class CarDayFooterElement extends PriviRaElement {

    public CarDayFooterElement(CarDayTrips dayTrips) {
        super(dayTrips);
    }

    @Override
    @LayoutRes
    public int getViewType() {
        return R.layout.car_history_footer;
    }
}

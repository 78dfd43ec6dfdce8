package com.lorvirio.alarmmobile.android.feature.cars.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.cars.util.CarUtils;
import app.cars.webservice.TripItem;
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem;
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils;
import com.lorvirio.alarmmobile.android.view.CardFooter;

    /**
     * Widget that is the car footer for a car card.
     * Contains metrics about the car's last trip.
     */
public class CarsCardFooter implements CardFooter {

    private Context mContext;
    private LinearLayout mCardFooterHeader;
    private LinearLayout mCardFooterContent;
    private CarLastTripDetailView mCarTripDistanceView;
    private CarLastTripDetailView mCarTripDurationView;
    private CarLastTripDetailView mCarTripFuelEconomyView;

    public CarsCardFooter(Context context, ViewGroup viewGroup) {
        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing the parent with attachToRoot false applies its layout params without adding the
        // header; the caller places it through getHeader().
        mCardFooterHeader = (LinearLayout) inflater.inflate(R.layout.widget_card_footer_header, viewGroup, false);

        // setup the footer content widget
        mCardFooterContent = (LinearLayout) inflater.inflate(R.layout.widget_card_footer_content, null);

        // setup distance of most recent trip view
        mCarTripDistanceView = (CarLastTripDetailView) mCardFooterContent.findViewById(R.id.card_footer_car_distance);
        // Icons and tints are fixed once here; updateUi only changes the titles.
        mCarTripDistanceView.setTripDetailImageResAndColor(R.drawable.active_icon_small, R.color.alarm_white);

        // setup duration of most recent trip view
        mCarTripDurationView = (CarLastTripDetailView) mCardFooterContent.findViewById(R.id.card_footer_car_time);
        mCarTripDurationView.setTripDetailImageResAndColor(R.drawable.time_icon_mini, R.color.alarm_white);

        // setup fuel economy of most recent trip view
        mCarTripFuelEconomyView = (CarLastTripDetailView) mCardFooterContent.findViewById(R.id.card_footer_car_fuel);
        mCarTripFuelEconomyView.setTripDetailImageResAndColor(R.drawable.car_icon_small, R.color.alarm_white);
    }

    /**
     * Updates car data, and title text on the widget. The image and the color have been
     * set when the  widget is initialized.
     *
     * @param car the car that contains the data to populate on the card.
     */
    public void updateUi(CarItem car) {
        // initialize with no data text
        mCarTripDistanceView.setTripDetailTitle(mContext.getString(R.string.car_no_data));
        // Every title is reset on each call, so a null car, a missing trip or missing times shows
        // no-data text rather than values left from an earlier update.
        mCarTripDurationView.setTripDetailTitle(mContext.getString(R.string.car_no_data));
        mCarTripFuelEconomyView.setTripDetailTitle(mContext.getString(R.string.car_no_data));

        // set actual text if data is available
        if (car != null && car.getLastTrip() != null) {
            TripItem lastTrip = car.getLastTrip();

            // setup last trip distance
            String carDistance = getLastTripDistance(lastTrip);
            mCarTripDistanceView.setTripDetailTitle(carDistance);

            // setup last trip duration
            if (lastTrip.getStartTimeUTC() != null && lastTrip.getEndTimeUTC() != null) {
                // Shown only when both start and end times exist, otherwise the no-data text
                // stays; the value itself comes from getDuration(), not from the two times.
                String tripDuration = getLastTripDuration(lastTrip);
                mCarTripDurationView.setTripDetailTitle(tripDuration);
            }

            // setup last trip efficiency
            String efficiency = getLastTripEfficiency(lastTrip.getMileage(), lastTrip.getDistanceUnits());
            mCarTripFuelEconomyView.setTripDetailTitle(efficiency);
            // Unknown mileage hides the whole row instead of showing no-data text; known mileage
            // makes it visible again.
            mCarTripFuelEconomyView.setVisibility(!CarUtils.isUnknownInfo(lastTrip.getMileage()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Formats the distance of the trip with its units.
     *
     * @param lastTrip the trip information to format
     */
    private String getLastTripDistance(TripItem lastTrip) {
        return CarUtils.getCarTripDistance(mContext, lastTrip.getDistance(), lastTrip.getDistanceUnits());
    }

    /**
     * Formats the duration of the trip as hours and minutes.
     *
     * @param lastTrip the trip information to format
     */
    private String getLastTripDuration(TripItem lastTrip) {
        return AlarmDateUtils.getHoursAndMinutes(mContext, lastTrip.getDuration());
    }

    /**
     * Retrieve efficiency information.
     *
     * @param tripMileage       the mileage average of the trip
     * @param tripDistanceUnits the unit to display distance in
     * @return car mileage average as a string
     */
    private String getLastTripEfficiency(double tripMileage, int tripDistanceUnits) {
        // Efficiency uses the trip's distance units, so it matches the unit of the distance row.
        return CarUtils.getCarEfficiency(mContext, tripMileage, tripDistanceUnits);
    }

    @Override
    public View getHeader() {
        return mCardFooterHeader;
    }

    @Override
    public View getContent() {
        return mCardFooterContent;
    }

    /**
     * The header has no active state, so activation changes nothing.
     */
    @Override
    public void activateHeader() {

    }

    @Override
    public void deactivateHeader() {

    }

    @Override
    public boolean canOpen() {
        // The footer opens whether or not trip data is present; missing values show the no-data
        // text.
        return true;
    }

    /**
     * Nothing is loaded on open; the content is filled only by updateUi.
     */
    @Override
    public void onOpen() {
    }
}

package com.lorvirio.alarmmobile.android.feature.cars.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import app.cars.webservice.TripItem;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * Response for getting a vehicle's trips.
 */
public class GetAllTripsResponse extends BaseMwsResponse {

    /**
     * getTrips and setTrips are written out, since the build runs no annotation processor; trips
     * is null until set.
     */
    @Getter
    @Setter
    private ArrayList<TripItem> trips;

    public ArrayList<TripItem> getTrips() {
        return trips;
    }

    public void setTrips(ArrayList<TripItem> trips) {
        this.trips = trips;
    }
}

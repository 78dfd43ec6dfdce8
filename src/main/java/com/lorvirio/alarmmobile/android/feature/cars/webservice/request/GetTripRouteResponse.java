package com.lorvirio.alarmmobile.android.feature.cars.webservice.request;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import app.car.CarLocationItem;
import app.car.TripSpeedStatsItem;

import java.util.ArrayList;

import lombok.Getter;

/**
 * Response for getting a vehicle's trip route.
 */
public class GetTripRouteResponse extends BaseMwsResponse {

    /**
     * Lombok generates the getters; the setters are written by hand. Both lists stay null until
     * set.
     */
    @Getter
    private ArrayList<CarLocationItem> routes;

    @Getter
    private ArrayList<TripSpeedStatsItem> waypoints;

    public void setRoutes(ArrayList<CarLocationItem> routes) {
        this.routes = routes;
    }


    public void setWaypoints(ArrayList<TripSpeedStatsItem> waypoints) {
        this.waypoints = waypoints;
    }
}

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
     * The getters are written out too, since the build runs no annotation processor (Kotlin
     * callers could not see Lombok's). Both lists stay null until set.
     */
    @Getter
    private ArrayList<CarLocationItem> routes;

    @Getter
    private ArrayList<TripSpeedStatsItem> waypoints;

    public ArrayList<CarLocationItem> getRoutes() {
        return routes;
    }

    public ArrayList<TripSpeedStatsItem> getWaypoints() {
        return waypoints;
    }

    public void setRoutes(ArrayList<CarLocationItem> routes) {
        this.routes = routes;
    }


    public void setWaypoints(ArrayList<TripSpeedStatsItem> waypoints) {
        this.waypoints = waypoints;
    }
}

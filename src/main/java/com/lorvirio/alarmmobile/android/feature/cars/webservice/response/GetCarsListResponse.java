/*
 * Carries the vehicle list and derives eligibility from it; the dashboard constructor builds one
 * from a dashboard response's cars.
 */
package com.lorvirio.alarmmobile.android.feature.cars.webservice.response;

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import app.car.ElraTroItem;

import java.util.ArrayList;

import eligibility.Eligible;

import lombok.Getter;
import lombok.Setter;

/**
 * Response for getting list of vehicles
 */
public class GetCarsListResponse extends BaseMwsResponse implements Eligible {
    @Getter
    private ArrayList<CarItem> cars;
    /**
     * Only setCarSummaries is offered for this field (written out, since the build runs no
     * annotation processor).
     */
    @Setter
    private ArrayList<ElraTroItem> carSummaries;

    /**
     * Leaves both lists null, so isEligible stays false until setCars receives a non-empty list.
     */
    public GetCarsListResponse() {
    }

    public ArrayList<CarItem> getCars() {
        return cars;
    }

    public void setCars(ArrayList<CarItem> cars) {
        this.cars = cars;
    }

    public void setCarSummaries(ArrayList<ElraTroItem> carSummaries) {
        this.carSummaries = carSummaries;
    }

    @Override
    public boolean isEligible() {
        // For example, a null or empty list gives false and one car gives true; carSummaries plays
        // no part.
        return cars != null && !cars.isEmpty();
    }

    public GetCarsListResponse(GetDashboardResponse getDashboardResponse) {
        setTokenStatus(getDashboardResponse.getTokenStatus());
        setCars(getDashboardResponse.getCars());
        // The dashboard path supplies no summaries, so an empty list is set instead of leaving the
        // field null.
        setCarSummaries(new ArrayList<ElraTroItem>());
    }
}

package com.lorvirio.alarmmobile.android.feature.cars.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * Response for making API call to locate a vehicle.
 */
public class LocateCarResponse extends BaseMwsResponse {
}

package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * Adds no members: the response carries only the common fields that its parser reads.
 */
public class StopIrrigationWateringResponse extends BaseMwsResponse {
}

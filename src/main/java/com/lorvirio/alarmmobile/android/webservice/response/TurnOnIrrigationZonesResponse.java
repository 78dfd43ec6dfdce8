package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * The reply to turning irrigation zones on: only the common response fields.
 */
public class TurnOnIrrigationZonesResponse extends BaseMwsResponse
{
}

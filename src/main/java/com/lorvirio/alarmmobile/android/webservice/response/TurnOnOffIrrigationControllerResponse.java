package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * The reply to turning an irrigation controller on or off: only the common response fields.
 */
public class TurnOnOffIrrigationControllerResponse extends BaseMwsResponse
{
}

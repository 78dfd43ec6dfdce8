package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * The reply to setting an irrigation controller's rain delay: only the common response fields.
 */
public class SetIrrigationRainDelayResponse extends BaseMwsResponse
{
}

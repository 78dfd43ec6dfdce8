package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * The reply to starting an irrigation schedule: only the common response fields.
 */
public class StartIrrigationScheduleResponse extends BaseMwsResponse
{
}

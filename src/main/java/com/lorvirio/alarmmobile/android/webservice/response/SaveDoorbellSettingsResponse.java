package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * The reply to saving a doorbell's settings: only the common response fields.
 */
public class SaveDoorbellSettingsResponse extends BaseMwsResponse
{
}

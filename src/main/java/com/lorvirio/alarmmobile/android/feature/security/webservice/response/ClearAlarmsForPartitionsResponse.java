package com.lorvirio.alarmmobile.android.feature.security.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * Reply to ClearAlarmsForPartitionsRequest: its parser reads only the common response attributes.
 */
public class ClearAlarmsForPartitionsResponse extends BaseMwsResponse {
}

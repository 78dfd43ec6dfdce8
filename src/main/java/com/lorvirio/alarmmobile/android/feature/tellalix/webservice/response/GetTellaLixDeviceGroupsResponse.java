package com.lorvirio.alarmmobile.android.feature.tellalix.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * The JSON response of the device groups request: the base response fields; its callers read no other member.
 */
public class GetTellaLixDeviceGroupsResponse extends BaseMwsResponse {
}

package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * Response to a change of the central station contacts' order; it carries only the common
 * response fields.
 */
public class SetCSContactsOrderResponse extends BaseMwsResponse {
}

package com.lorvirio.alarmmobile.android.webservice.response;

/**
 * Response to a change of the central station contacts' order; it carries only the common
 * response fields.
 */
public class SetCSContactsOrderResponse extends BaseCentralStationResponse {
}

/*
 * Adds no members to BaseMwsResponse; it only gives that response a distinct type.
 */
package com.lorvirio.alarmmobile.model.accesscontrol.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

public class BuzzOpenReaderResponse extends BaseMwsResponse {
}

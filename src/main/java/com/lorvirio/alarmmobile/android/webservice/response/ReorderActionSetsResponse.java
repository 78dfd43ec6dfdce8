/*
 * Adds no members; its whole behavior is inherited from BaseMwsResponse.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

public class ReorderActionSetsResponse extends BaseMwsResponse
{

}

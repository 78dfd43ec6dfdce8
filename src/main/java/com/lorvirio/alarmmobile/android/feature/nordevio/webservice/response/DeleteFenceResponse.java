/*
 * Response type that adds nothing to BaseMwsResponse beyond an empty public constructor.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

public class DeleteFenceResponse extends BaseMwsResponse
{
    public DeleteFenceResponse() {
    }

}

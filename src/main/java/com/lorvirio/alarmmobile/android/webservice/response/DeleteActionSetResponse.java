package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * Response from deleting an ActionSet through the web service
 *
 */
public class DeleteActionSetResponse
        extends BaseMwsResponse
{
    @Override
    public boolean isValid()
    {
        // Always reports invalid, whatever the response contained.
        return false;
    }

}

package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * Response from deleting an image sensor event
 *
 */
public class DeleteDalleLioEventResponse
        extends BaseMwsResponse
{
    private int eventId;

    /**
     * Sets the value of eventId.
     *
     * @param eventId The value to assign eventId.
     */
    public void setEventId(int eventId)
    {
        this.eventId = eventId;
    }
}

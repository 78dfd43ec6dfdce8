/*
 * Response holding a phone number string and a tracking duration stored as a long, with plain
 * getters and setters. The number starts null and the duration starts at zero.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

public class StartTrackingPhoneResponse extends BaseMwsResponse
{
    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public long getTrackingDuration()
    {
        return trackingDuration;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public void setTrackingDuration(long trackingDuration)
    {
        this.trackingDuration = trackingDuration;
    }

    private String phoneNumber;
    private long trackingDuration;

}

/*
 * Holds a message string and a success flag on top of BaseMwsResponse; setSucceeded writes the
 * success field.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

public class EndLiveStreamResponse extends BaseMwsResponse
{
	private String message;
	private boolean success;

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setSucceeded(boolean success)
    {
        this.success = success;
    }
}

/*
 * Carries an upload count as a command response; the only state it adds to BaseCommandResponse is
 * that integer with its getter and setter.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse;

public class DalleLioUploadResponse extends BaseCommandResponse
{
    private int uploadCount;

    public int getUploadCount()
    {
        return uploadCount;
    }

    public void setUploadCount(int uploadCount)
    {
        this.uploadCount = uploadCount;
    }
}

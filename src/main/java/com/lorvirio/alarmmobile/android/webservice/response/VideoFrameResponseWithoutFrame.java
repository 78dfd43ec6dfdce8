package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * The status part of a raw video frame reply (its "vfrwf" element): the common response fields
 * and the camera's status. VideoFrameResponse adds the frame bytes.
 */
public class VideoFrameResponseWithoutFrame extends BaseMwsResponse
{
    private int cameraStatus;

    public int getCameraStatus()
    {
        return cameraStatus;
    }

    public void setCameraStatus(int cameraStatus)
    {
        this.cameraStatus = cameraStatus;
    }
}

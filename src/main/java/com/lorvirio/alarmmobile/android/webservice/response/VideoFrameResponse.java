/*
 * Adds raw frame bytes to VideoFrameResponseWithoutFrame, keeping the given array itself rather
 * than a copy.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

public class VideoFrameResponse extends VideoFrameResponseWithoutFrame
{
    private byte[] frameData;

    public byte[] getFrameData()
    {
        return this.frameData;
    }

    public void setFrameData(byte[] frameData)
    {
        this.frameData = frameData;
    }
}

package com.lorvirio.alarmmobile.android.feature.video.webservice.response;

/**
 * Response of GetLiveVideoStream: the stream fields of the base, with the device's MAC address,
 * the duplex audio volume, the stream id and the stream's resolution.
 */
public class GetLiveVideoStreamResponse extends BaseVideoStreamResponse
{
    private String ma = "";
    private float duav = 1.0F;
    private int streamId = 1;
    private String resolution = "";

    public String getMa()
    {
        return ma;
    }

    public void setMa(String ma)
    {
        this.ma = ma;
    }

    public float getDuav()
    {
        return duav;
    }

    public void setDuav(float duav)
    {
        this.duav = duav;
    }

    public int getStreamId()
    {
        return streamId;
    }

    public void setStreamId(int streamId)
    {
        this.streamId = streamId;
    }

    public String getResolution()
    {
        return resolution;
    }

    public void setResolution(String resolution)
    {
        this.resolution = resolution;
    }

    /**
     * True when the server did not report success ("s", which the parsers keep in didSeamlesslyLogin); the callers then show getErrorMessage().
     */
    public boolean hasError()
    {
        return !getDidSeamlesslyLogin();
    }
}

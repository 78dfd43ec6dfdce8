/*
 * Holds a video stream reply: a stream URL, a list of stream configurations and a live flag, all
 * filled through setters. Callers check hasStreams before reading, and getFirstStream builds on
 * that same check.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;

import app.stream.config.StreamConfig;

public class BaseVideoStreamResponse extends BaseMwsResponse
{
	private String streamUrl;
	private ArrayList<StreamConfig> streams;
    private boolean live;

    /**
     * Returns null when hasStreams is false; otherwise returns the element at index 0.
     */
    public StreamConfig getFirstStream()
    {
        StreamConfig firstStream = null;

        if (hasStreams())
        {
            firstStream = streams.get(0);
        }

        return firstStream;
    }

    public boolean isLive()
    {
        return live;
    }

    public boolean hasStreams()
    {
        // A null list counts the same as an empty one, so neither case reaches streams.get(0).
        return streams != null && !streams.isEmpty();
    }

    public void setStreamUrl(String streamUrl)
    {
        this.streamUrl = streamUrl;
    }

    public void setLive(boolean live)
    {
        this.live = live;
    }

    public void setStreams(ArrayList<StreamConfig> streams)
    {
        this.streams = streams;
    }
}

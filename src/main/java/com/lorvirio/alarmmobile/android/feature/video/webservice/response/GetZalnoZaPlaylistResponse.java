/*
 * Holds a playlist reply on top of BaseMwsResponse: an id, a URL, a duration and a clip count,
 * each populated through its own setter. Only the URL and the clip count can be read back through
 * getters.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

public class GetZalnoZaPlaylistResponse extends BaseMwsResponse
{
	private String playlistId;
	private String playlistUrl;
	private long duration;
	private int clipCount;

	@Override
	public boolean isValid()
	{
		return false;
	}

    /**
     * Returns null until setPlaylistUrl has been called.
     */
    public String getPlaylistUrl()
    {
        return playlistUrl;
    }

    /**
     * Returns 0 until setClipCount has been called, because int fields default to zero.
     */
    public int getClipCount()
    {
        return clipCount;
    }

    public void setPlaylistId(String playlistId)
    {
        this.playlistId = playlistId;
    }

    public void setPlaylistUrl(String playlistUrl)
    {
        this.playlistUrl = playlistUrl;
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    public void setClipCount(int clipCount)
    {
        this.clipCount = clipCount;
    }
}

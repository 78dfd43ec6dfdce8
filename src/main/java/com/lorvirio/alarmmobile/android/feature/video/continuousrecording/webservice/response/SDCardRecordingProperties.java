/*
 * Holds the SD-card playback settings of a continuous-recording response and turns them into RTSP
 * stream properties. buildRtspStreamProperties asks buildRtspUrl for a VPN and a direct endpoint
 * using the same start time and speed. For each endpoint, buildRtspUrl picks the proxy or direct
 * URL template, rewrites its scheme, and fills in the start-time and speed placeholders named by
 * the format-string maps. It then pairs the URL with that endpoint's buffer. Building needs the
 * two templates, the format-string list, the date pattern and the time zone to be set first, since
 * each is dereferenced without a null check.
 */
package com.lorvirio.alarmmobile.android.feature.video.continuousrecording.webservice.response;

import com.lorvirio.alarmmobile.android.videostreamer.EndPointUrl;
import com.lorvirio.alarmmobile.android.videostreamer.Identifier;
import com.lorvirio.alarmmobile.android.videostreamer.RtspStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum;
import com.lorvirio.alarmmobile.android.webservice.response.DynamicPlaybackUrlFormatStringMap;
import com.lorvirio.alarmmobile.android.webservice.response.SupportedPlaybackSpeed;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SDCardRecordingProperties extends ContinuousRecordingProperties
{
    public String getDynamicDirectUrlForSDCardPlayback()
    {
        return mDynamicDirectUrlForSDCardPlayback;
    }

    public void setDynamicDirectUrlForSDCardPlayback(String pDynamicDirectUrlForSDCardPlayback)
    {
        mDynamicDirectUrlForSDCardPlayback = pDynamicDirectUrlForSDCardPlayback;
    }

    public String getDynamicProxyUrlForSDCardPlayback()
    {
        return mDynamicProxyUrlForSDCardPlayback;
    }

    public void setDynamicProxyUrlForSDCardPlayback(String pDynamicProxyUrlForSDCardPlayback)
    {
        mDynamicProxyUrlForSDCardPlayback = pDynamicProxyUrlForSDCardPlayback;
    }
    
    public boolean getSdCardDirectConnectionMayWork()
    {
        return sdCardDirectConnectionMayWork;
    }
    
    public void setSdCardDirectConnectionMayWork(boolean pSdCardDirectConnectionMayWork)
    {
        sdCardDirectConnectionMayWork = pSdCardDirectConnectionMayWork;
    }

    public ArrayList<DynamicPlaybackUrlFormatStringMap> getDynamicPlaybackUrlFormatStrings()
    {
        return mDynamicPlaybackUrlFormatStrings;
    }

    public void setDynamicPlaybackUrlFormatStrings(ArrayList<DynamicPlaybackUrlFormatStringMap> pDynamicPlaybackUrlFormatStrings)
    {
        mDynamicPlaybackUrlFormatStrings = pDynamicPlaybackUrlFormatStrings;
    }

    public List<SupportedPlaybackSpeed> getSupportedPlaybackSpeeds()
    {
        return mSupportedPlaybackSpeeds;
    }

    public void setSupportedPlaybackSpeeds(List<SupportedPlaybackSpeed> pSupportedPlaybackSpeeds)
    {
        mSupportedPlaybackSpeeds = pSupportedPlaybackSpeeds;
    }

    public int getForcedDelayForSdCardVpnInMs()
    {
        return mForcedDelayForSdCardVpnInMs;
    }

    public void setForcedDelayForSdCardVpnInMs(int pForcedDelayForSdCardVpnInMs)
    {
        mForcedDelayForSdCardVpnInMs = pForcedDelayForSdCardVpnInMs;
    }

    public int getBufferForSdCardRtspVpnStreamingInMs()
    {
        return mBufferForSdCardRtspVpnStreamingInMs;
    }

    public void setBufferForSdCardRtspVpnStreamingInMs(int pBufferForSdCardRtspVpnStreamingInMs)
    {
        mBufferForSdCardRtspVpnStreamingInMs = pBufferForSdCardRtspVpnStreamingInMs;
    }

    public int getBufferForSdCardRtspDirectStreamingInMs()
    {
        return mBufferForSdCardRtspDirectStreamingInMs;
    }

    public void setBufferForSdCardRtspDirectStreamingInMs(int pBufferForSdCardRtspDirectStreamingInMs)
    {
        mBufferForSdCardRtspDirectStreamingInMs = pBufferForSdCardRtspDirectStreamingInMs;
    }

    public String getSessionTokenExpirationTimeUtc()
    {
        return mSessionTokenExpirationTimeUtc;
    }

    public void setSessionTokenExpirationTimeUtc(String pSessionTokenExpirationTimeUtc)
    {
        mSessionTokenExpirationTimeUtc = pSessionTokenExpirationTimeUtc;
    }

    public String getPlaybackUrlDateTimeFormat()
    {
        return mPlaybackUrlDateTimeFormat;
    }

    public void setPlaybackUrlDateTimeFormat(String pPlaybackUrlDateTimeFormat)
    {
        mPlaybackUrlDateTimeFormat = pPlaybackUrlDateTimeFormat;
    }

    public String getPlaybackUrlTimeZone()
    {
        return mPlaybackUrlTimeZone;
    }

    public void setPlaybackUrlTimeZone(String pPlaybackUrlTimeZone)
    {
        mPlaybackUrlTimeZone = pPlaybackUrlTimeZone;
    }
    
    /**
     * Both endpoints share one start time and speed. The direct-may-work flag and the forced VPN
     * delay come from this object's own fields, so they must be set before this call.
     */
    public RtspStreamProperties buildRtspStreamProperties(Date pStartTime, SupportedPlaybackSpeed pPlaybackSpeed, Identifier pPlaybackIdentifier)
    {
        EndPointUrl vpnUrl = buildRtspUrl(StreamEndpointEnum.VPN, pStartTime, pPlaybackSpeed);
        EndPointUrl directUrl = buildRtspUrl(StreamEndpointEnum.DIRECT,  pStartTime, pPlaybackSpeed);
        
        return new RtspStreamProperties(vpnUrl, directUrl, null, getSdCardDirectConnectionMayWork(), getForcedDelayForSdCardVpnInMs(), pPlaybackIdentifier, false);
    }

    private EndPointUrl buildRtspUrl(StreamEndpointEnum pEndpoint, Date pStartTime, SupportedPlaybackSpeed pPlaybackSpeed)
    {
        // Any endpoint other than DIRECT uses the proxy template, so the VPN endpoint gets the
        // proxy URL.
        String base = pEndpoint == StreamEndpointEnum.DIRECT ? getDynamicDirectUrlForSDCardPlayback() : getDynamicProxyUrlForSDCardPlayback();
        
        // String.replace swaps every occurrence, and a template with a different scheme passes
        // through unchanged.
        base = base.replace("rtsp://", "rtspsh://");

        // Insert Start Time and Speed
        for (DynamicPlaybackUrlFormatStringMap formatStringMap : getDynamicPlaybackUrlFormatStrings())
        {
            // Maps are applied in list order, each replacing every occurrence of its format
            // string. A placeholder missing from the URL leaves it unchanged, and a repeated
            // placeholder entry finds nothing left to replace.
            switch (formatStringMap.getPlaybackUrlEnumKey())
            {
                // An UNKNOWN key is only logged and the URL keeps its placeholder.
                case UNKNOWN:
                    BaseLogger.e("Unexpected DynamicPlaybackUrlEnum. Key is: " + formatStringMap.getPlaybackUrlEnumKey());
                    break;
                case START_TIME:
                    // A new formatter is built for each START_TIME entry, and Locale.US keeps
                    // digits and month names independent of the device locale. An unrecognized
                    // time zone ID makes TimeZone.getTimeZone return GMT.
                    SimpleDateFormat dateFormat = new SimpleDateFormat(getPlaybackUrlDateTimeFormat(), Locale.US);
                    dateFormat.setTimeZone(TimeZone.getTimeZone(getPlaybackUrlTimeZone()));
                    
                    // A null format string skips the substitution rather than letting
                    // String.replace fail.
                    if (formatStringMap.getPlaybackUrlEnumFormatString() != null)
                    {
                        base = base.replace(formatStringMap.getPlaybackUrlEnumFormatString(), dateFormat.format(pStartTime));
                    }
                    break;
                case SPEED:
                    if (formatStringMap.getPlaybackUrlEnumFormatString() != null)
                    {
                        // pPlaybackSpeed must be non-null whenever a SPEED entry with a format
                        // string is present.
                        base = base.replace(formatStringMap.getPlaybackUrlEnumFormatString(), pPlaybackSpeed.getPlaybackUrlRepresentation());
                    }
                    break;
            }
        }

        // Chosen by the same DIRECT test as the template, so a non-DIRECT endpoint always gets the
        // VPN buffer.
        int buffer = pEndpoint == StreamEndpointEnum.DIRECT ? getBufferForSdCardRtspDirectStreamingInMs() : getBufferForSdCardRtspVpnStreamingInMs();
        return new EndPointUrl(pEndpoint, base, buffer);
    }

    private String mDynamicDirectUrlForSDCardPlayback;
    private String mDynamicProxyUrlForSDCardPlayback;
    private boolean sdCardDirectConnectionMayWork;
    /**
     * Placeholder maps walked by buildRtspUrl, which expects this list to be non-null.
     */
    private ArrayList<DynamicPlaybackUrlFormatStringMap> mDynamicPlaybackUrlFormatStrings;
    /**
     * Not read by the URL building in this class.
     */
    private List<SupportedPlaybackSpeed> mSupportedPlaybackSpeeds;
    /**
     * Passed unchanged into every RtspStreamProperties this object builds.
     */
    private int mForcedDelayForSdCardVpnInMs;
    private int mBufferForSdCardRtspVpnStreamingInMs;
    private int mBufferForSdCardRtspDirectStreamingInMs;
    private String mSessionTokenExpirationTimeUtc;
    /**
     * SimpleDateFormat pattern used to render the start time into the URL.
     */
    private String mPlaybackUrlDateTimeFormat;
    /**
     * Time zone ID applied to that formatter, so the URL time is expressed in this zone rather
     * than the device's.
     */
    private String mPlaybackUrlTimeZone;
}

/*
 * Builds the RTSP and upstream audio addresses for a camera. For DIRECT the base endpoint is
 * returned unchanged; for VPN, or any other value, the server address gets a camera_id query
 * parameter holding the URL-encoded camera id. Both builders share urlEncode.
 */
package com.lorvirio.alarmmobile.android.videostreamer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StreamerUtils
{
    public static String getRtspEndpointForCamera(String baseRtspEndpoint, String rtspServer, String cameraId, StreamEndpointEnum streamEndpointEnum)
    {
        String rtspEndpoint;
        final String camera_id_param = "camera_id=";

        // Example: server /live with camera id "a b" gives /live?camera_id=a+b, while /live?x=1
        // gives /live?x=1&camera_id=a+b.
        switch (streamEndpointEnum)
        {
            case DIRECT:
                rtspEndpoint = baseRtspEndpoint;
                break;
            case VPN:
                default:
                {
                    // Checking for an existing "?" keeps the query valid by appending with "&"
                    // instead of starting a second query.
                    String separator = rtspServer.contains("?") ? "&" : "?";
                    rtspEndpoint = rtspServer + separator + camera_id_param + urlEncode(cameraId);
                }
                break;

        }

        return rtspEndpoint;
    }

    public static String getUpstreamAudioEndpoint(String baseUpstreamAudioEndpoint, String upstreamAudioEndpoint, String cameraId, StreamEndpointEnum streamEndpointEnum)
    {
        String upstreamAudioEndpointReturnValue;

        // Same rules as getRtspEndpointForCamera; the DIRECT branch never reads cameraId or
        // upstreamAudioEndpoint.
        switch (streamEndpointEnum)
        {
            case DIRECT:
                upstreamAudioEndpointReturnValue = baseUpstreamAudioEndpoint;
                break;
            case VPN:
            default:
                {
                    String upstreamAudioSeparator = upstreamAudioEndpoint.contains("?") ? "&" : "?";
                    upstreamAudioEndpointReturnValue = upstreamAudioEndpoint + upstreamAudioSeparator + "camera_id=" + urlEncode(cameraId);
                }
                break;
        }

        return upstreamAudioEndpointReturnValue;
    }

    private static String urlEncode(String s)
    {
        String encodedString;

        try
        {
            // UTF-8 is a charset Java always supports, so the catch is not expected to run; if it
            // does, the checked exception is rethrown as an unchecked one so callers need not
            // declare it.
            encodedString = URLEncoder.encode(s, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            throw new RuntimeException("Unsupported Encoding");
        }

        return encodedString;
    }
}

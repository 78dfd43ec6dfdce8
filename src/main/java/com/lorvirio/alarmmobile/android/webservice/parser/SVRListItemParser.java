/*
 * Turns one SVR list item element from an XML pull stream into an SVRListItem. doParse remembers
 * the depth of the tag it starts on and steps tag by tag until the matching end tag. Along the way
 * it reads the attributes of the "sli" element into local variables and hands the "ac", "sps",
 * "puem", "pt", "ptpi" and "ptp" child lists to their own list parsers. Only after the loop ends
 * are the camera fields packed into a VideoDeviceInfo, and the rest, together with that device,
 * into the SVRListItem. The camera session token expiry is set last, through a setter.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.businessobject.KeyValuePair;
import com.lorvirio.alarmmobile.android.webservice.response.DynamicPlaybackUrlFormatStringMap;
import com.lorvirio.alarmmobile.android.webservice.response.SVRAssociatedCameraListItem;
import com.lorvirio.alarmmobile.android.webservice.response.SVRListItem;
import com.lorvirio.alarmmobile.android.webservice.response.SupportedPlaybackSpeed;
import com.lorvirio.alarmmobile.android.webservice.response.VideoDeviceInfo;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SVRListItemParser extends BaseParser<SVRListItem> {

    @Override
    protected SVRListItem doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        // XmlPullParser reports the same depth for an end tag as for its start tag, so comparing
        // against this value stops the loop at this element's own end tag and not at the end tag
        // of a nested child such as "ac".
        int depth = parser.getDepth();
        // These starting values survive only when no "sli" element is met; once "sli" is read, the
        // defaults passed to the getters apply instead. Example: with no "sli", videoDeviceId
        // stays 0, but an "sli" without "did" sets it to -1; likewise videoFrameDelay is 0 versus
        // 3000 and both buffer sizes are 0 versus 200.
        Boolean cloudCameraConnected = false;
        Integer videoDeviceId = 0;
        Integer videoFrameDelay = 0;
        Integer playbackBufferSize = 0;
        Integer playbackMinBuffer = 0;
        Integer storageClusterTime = 0;
        Boolean isImmersedTechVideo = false;
        Boolean ttSupported = false;
        Boolean isSossSupported = false;
        String cameraSessionTokenExpirationTime = null;
        String mac = null;
        String code = null;
        String indexThumbnail = null;
        // The three lists and the proxy token map stay null unless their child element appears, so
        // SVRListItem can receive null for each of them.
        ArrayList<SVRAssociatedCameraListItem> associatedCameras = null;
        ArrayList<DynamicPlaybackUrlFormatStringMap> playbackUrlFormatStringMaps = null;
        String playbackUrlDateTimeFormat = null;
        String playbackUrlTimeZone = null;
        ArrayList<SupportedPlaybackSpeed> supportedPlaybackSpeeds = null;
        HashMap<String, String> proxyTokens = null;
        String playbackTokenExpirationTimeUtc = null;

        ArrayList<KeyValuePair> proxyTokensList;
        // The first pass inspects the event the parser already sits on, so the starting tag itself
        // goes through the switch; text events never reach the switch because the loop advances
        // with nextTag.
        while (true) {
            int eventType = parser.getEventType();
            if (eventType != XmlPullParser.START_TAG) {
                // An end tag deeper than the starting depth belongs to a child element and is
                // simply passed over.
                if (eventType == XmlPullParser.END_TAG && parser.getDepth() == depth) {
                    break;
                }
            } else {
                // Tag names with no case here are ignored, but the loop still steps into them tag
                // by tag, so their children are matched by this same switch.
                switch (parser.getName()) {
                    case "sli":
                        mac = getString(parser, "ma", "");
                        code = getString(parser, "cd", "");
                        getBoolean(parser, "spt", false);
                        getString(parser, "ve", "");
                        getString(parser, "l", "");
                        getString(parser, "p", "");
                        getBoolean(parser, "srn", false);
                        getBoolean(parser, "scc", false);
                        getString(parser, "sid", "");
                        indexThumbnail = getString(parser, "ind", "");
                        cloudCameraConnected = getBoolean(parser, "ir", false);
                        videoDeviceId = getInteger(parser, "did", -1);
                        cameraSessionTokenExpirationTime = getString(parser, "cstet", "");
                        playbackUrlDateTimeFormat = getString(parser, "pudtf", "");
                        playbackUrlTimeZone = getString(parser, "putz", "");
                        isImmersedTechVideo = getBoolean(parser, "dcmw", false);
                        getString(parser, "dre", "");
                        getString(parser, "re", "");
                        videoFrameDelay = getInteger(parser, "vfdm", 3000);
                        ttSupported = getBoolean(parser, "tt", false);
                        storageClusterTime = getInteger(parser, "pts", 0);
                        isSossSupported = getBoolean(parser, "soss", false);
                        playbackTokenExpirationTimeUtc = getString(parser, "ptetu", "");
                        playbackBufferSize = getInteger(parser, "bfmrvs", 200);
                        playbackMinBuffer = getInteger(parser, "bfmrds", 200);
                        break;
                    case "ac":
                        // The nested parser reads the "ac" list, and the loop then resumes from
                        // wherever that parser leaves the stream.
                        associatedCameras = new AssociatedCameraListItemListParser().parse(parser);
                        break;
                    case "sps":
                        supportedPlaybackSpeeds = new SupportedPlaybackSpeedListParser().parse(parser);
                        break;
                    case "puem":
                        playbackUrlFormatStringMaps = new DynamicPlaybackUrlFormatStringMapListParser().parse(parser);
                        break;
                    case "pt":
                        proxyTokensList = new ProxyTokenListParser().parse(parser);
                        // A fresh map is filled from the pairs in order, so a repeated key keeps
                        // the value of its last pair, and a second "pt" element replaces the whole
                        // map.
                        proxyTokens = new HashMap<>();
                        for (KeyValuePair tokenPair : proxyTokensList) {
                            proxyTokens.put(tokenPair.getKey(), tokenPair.getValue());
                        }
                        break;
                    case "ptpi":
                        new PanTiltPresetListParser().parse(parser);
                        break;
                    case "ptp":
                        new PanTiltPresetsListParser().parse(parser);
                        break;
                }
            }
            // nextTag skips whitespace-only text and throws XmlPullParserException on any other
            // event that is not a start or end tag, so non-whitespace text inside the item ends
            // parsing with an exception.
            parser.nextTag();
        }

        // The constructor arguments are positional and three of them are Integers (frame delay,
        // buffer size, minimum buffer), so reordering them would compile and silently swap values.
        VideoDeviceInfo videoDevice = new VideoDeviceInfo(videoDeviceId, mac, code, videoFrameDelay, isImmersedTechVideo, playbackBufferSize, playbackMinBuffer);
        SVRListItem item = new SVRListItem(indexThumbnail, cloudCameraConnected, associatedCameras, playbackUrlFormatStringMaps, playbackUrlDateTimeFormat, playbackUrlTimeZone, supportedPlaybackSpeeds, ttSupported, storageClusterTime, isSossSupported, proxyTokens, playbackTokenExpirationTimeUtc, videoDevice);
        // The camera session token expiry is not a constructor argument, so it is applied after
        // construction.
        item.setCameraSessionTokenExpirationTimeUtc(cameraSessionTokenExpirationTime);
        return item;
    }
}

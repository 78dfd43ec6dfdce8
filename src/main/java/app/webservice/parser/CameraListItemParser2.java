/*
 * Builds a CameraListItem from one camera element and its children. parseElement walks the pull
 * parser from the start element to the end tag at the same depth. The start tag whose name equals
 * the configured tag name supplies the flat attributes through readFields, and each known child
 * tag is handed to its own parser, whose result is stored on the item. readFields groups the
 * device identity and streaming settings into a VideoDeviceInfo and sets the remaining flags,
 * endpoints and credentials directly on the item.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;
import com.lorvirio.alarmmobile.android.webservice.response.VideoDeviceInfo;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.video.parser.AssociatedDeviceItemRootParser;
import app.video.parser.BatteryInformationParser;
import app.video.parser.CameraCalibrationInfoParser;
import app.video.parser.CellConnectorInformationParser;

public class CameraListItemParser2 extends AttributeParser<CameraListItem> {
    /**
     * Name of the element whose attributes hold the camera's own fields. It is set once by the
     * constructor and matched exactly in parseElement.
     */
    private final String tagName;

    /**
     * @param tagName What tag this method should be looking for, to start and
     *                stop parsing.
     */
    public CameraListItemParser2(final String tagName) {
        this.tagName = tagName;
    }

    @Override
    protected CameraListItem parseElement(final XmlPullParser parser) throws IOException, XmlPullParserException {
        CameraListItem item = new CameraListItem();
        // Depth of the start element. Only the END_TAG at this depth returns, so the end tags of
        // nested children such as "ptpi" or "cci" do not end the item.
        int depth = parser.getDepth();
        while (true) {
            int event = parser.getEventType();
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // This is checked on every start tag the loop sees, not only the first, so any
                // nested element with the same name would re-read its attributes into the same
                // item.
                if (name.equals(tagName)) {
                    readFields(item, parser);
                } else if (name.equals("ptp")) {
                    // The list is parsed to move past it, its result is not stored
                    TextParser textParser = new TextParser();
                    textParser.parseList(parser);
                } else if (name.equals("ptpi")) {
                    // Children that hold a list, such as presets and associated devices, use
                    // parseList, while single elements such as volume, calibration, battery and
                    // cellular connector data use parseRoot.
                    item.setPanTiltPreset(new PanTiltPresetParser().parseList(parser));
                } else if (name.equals("duav")) {
                    item.setVolumeInformation(new CameraVolumeInformationParser().parseRoot(parser));
                } else if (name.equals("cci")) {
                    item.setCameraCalibrationInfo(new CameraCalibrationInfoParser().parseRoot(parser));
                } else if (name.equals("BatteryInformation")) {
                    item.setBatteryInformation(new BatteryInformationParser().parseRoot(parser));
                } else if (name.equals("AssociatedDeviceItems")) {
                    item.setAssociatedDeviceItems(new AssociatedDeviceItemRootParser().parseList(parser));
                } else if (name.equals("CellConnectorInformation")) {
                    item.setCellConnectorInformation(new CellConnectorInformationParser().parseRoot(parser));
                }
            } else if (event == XmlPullParser.END_TAG && parser.getDepth() == depth) {
                return item;
            }

            // Steps to the next start or end tag after every event that did not return. nextTag
            // throws XmlPullParserException on text content or at the end of the document, so an
            // unterminated element fails rather than looping forever.
            parser.nextTag();
        }
    }

    /**
     * Reads only attributes of the current start tag. Values read with getAttributeValue stay null
     * when absent, while values read through the typed helpers fall back to the default written
     * beside them.
     */
    protected void readFields(final CameraListItem output, final XmlPullParser parser) {
        int videoDeviceId = Integer.parseInt(getIntAttribute(parser, null, "did", -1));
        String mac = parser.getAttributeValue(null, "ma");
        String model = parser.getAttributeValue(null, "cd");
        // Defaults when absent are 3000 ms for the feed-disable time, false for warming forever,
        // and 200 kbps for both the medium streaming and the medium download bitrate.
        Integer videoFeedDisableMilliseconds = getIntAttribute(parser, "vfdm", 3000);
        Boolean doesClientWarmForever = getBooleanAttribute(parser, "dcmw", false);
        Integer bitrateForMediumVideoStreamingInKbps = getIntAttribute(parser, "bfmrvs", 200);
        Integer bitrateForMediumDownloadingInKbps = getIntAttribute(parser, "bfmrds", 200);

        // The seven values are passed by position, so their order here must match the parameter
        // order of VideoDeviceInfo's constructor.
        VideoDeviceInfo videoDeviceInfo = new VideoDeviceInfo(videoDeviceId, mac, model,
                videoFeedDisableMilliseconds, doesClientWarmForever, bitrateForMediumVideoStreamingInKbps, bitrateForMediumDownloadingInKbps);
        output.setVideoDeviceInfo(videoDeviceInfo);

        // Boolean.parseBoolean returns true only for the text "true" in any letter case, so an
        // absent "spt", "srn" or "scc", or any other value, sets the flag to false.
        output.setSupportsPanTilt(Boolean.parseBoolean(parser.getAttributeValue(null, "spt")));
        output.setVideoEncoding(parser.getAttributeValue(null, "ve"));
        output.setLocation(parser.getAttributeValue(null, "l"));
        output.setPath(parser.getAttributeValue(null, "p"));
        output.setSupportsRemoteNotifications(Boolean.parseBoolean(parser.getAttributeValue(null, "srn")));
        output.setSupportsCloudConnect(Boolean.parseBoolean(parser.getAttributeValue(null, "scc")));

        // A missing unit id gives -1, and missing session and endpoint strings give "" rather than
        // null.
        output.setUnitId(getIntAttribute(parser, "UnitId", -1));
        output.setSessionId(getStringAttributeDefault(parser, "sid", ""));
        output.setRegionEndpoint(getStringAttributeDefault(parser, "re", ""));
        output.setUaeEndpoint(getStringAttributeDefault(parser, "uae", ""));
        // RTSP transport, MJPEG and live video rotation support default to true when absent, while
        // most of the other capability flags in this method default to false.
        output.setSupportsRtspTransport(getBooleanAttribute(parser, "srt", true));
        output.setSupportsMjpeg(getBooleanAttribute(parser, "smj", true));
        output.setIsDoorbellCamera(getBooleanAttribute(parser, "idc", false));
        output.setCameraStatusEventType(getStringAttributeDefault(parser, "cstet", ""));
        output.setSupportsDualStreamAudio(getBooleanAttribute(parser, "sdsa", false));
        output.setSupportsUserSelectedAudio(getBooleanAttribute(parser, "susa", false));
        // "sct" is read as an int rather than a boolean, and an absent value gives 0.
        output.setSupportsCaptureTime(getIntAttribute(parser, "sct", 0));
        output.setSupportsClientLiveVideoRotation(getBooleanAttribute(parser, "sclvrfm", true));
        output.setDeviceEndpoint(getStringAttributeDefault(parser, "de", ""));
        output.setDeviceRegionEndpoint(getStringAttributeDefault(parser, "dre", ""));
        output.setDeviceUaeEndpoint(getStringAttributeDefault(parser, "duae", ""));
        output.setSupportsEmergencyMode(getBooleanAttribute(parser, "sem", false));
        // A missing emergency zone timeout gives -1.
        output.setEmergencyZoneTimeout(getBoxedDouble(parser, "emzt", -1d));
        output.setIsInEmergencyMode(getBooleanAttribute(parser, "iiem", false));
        output.setSupportsSnapshotOnBoot(getBooleanAttribute(parser, "ssob", false));
        output.setHasLiveFootage(getBooleanAttribute(parser, "hlft", false));
        output.setLiveFootageUrl(getStringAttributeDefault(parser, "lftu", ""));
        output.setSupportsFirmwareDownload(getBooleanAttribute(parser, "sfd", false));
        // Third-party and device-type flags default to false, and the third-party id defaults to
        // "".
        output.setIsNestCamera(getBooleanAttribute(parser, "IsNestCamera", false));
        output.setThirdPartyDeviceId(getStringAttributeDefault(parser, "ThirdPartyDeviceID", ""));
        output.setSupportsWebRtc(getBooleanAttribute(parser, "SupportsWebRTC", false));
        output.setSupportsZalnoZa(getBooleanAttribute(parser, "SupportsZalnoZa", false));
        output.setStreamProtocol(getIntAttribute(parser, "StreamProtocol", 0));
        output.setShouldDisplayTimestamp(getBooleanAttribute(parser, "ShouldDisplayTimestamp", false));
        output.setIsLightGuardDevice(getBooleanAttribute(parser, "IsLightGuardDevice", false));
        output.setHasSignalStrength(getBooleanAttribute(parser, "HasSignalStrength", false));
        output.setSupportsPrivacyZones(getBooleanAttribute(parser, "SupportsPrivacyZones", false));
        output.setSupportsOnboardRecording(getBooleanAttribute(parser, "SupportsOnboardRecording", false));
        output.setHasRecordingDevice(getBooleanAttribute(parser, "HasRecordingDevice", false));
        // "model" is a separate attribute from "cd", which was already passed to VideoDeviceInfo.
        // Both are read, and neither replaces the other.
        output.setModel(getStringAttributeDefault(parser, "model", ""));
        output.setModelForDisplay(getStringAttributeDefault(parser, "modelForDisplay", ""));
        output.setIsDroneCamera(getBooleanAttribute(parser, "IsDroneCamera", false));
        output.setFirmware(getStringAttributeDefault(parser, "Firmware", ""));
        output.setSupportsPrivacyMode(getBooleanAttribute(parser, "SupportsPrivacyMode", false));
        output.setSupportsBleDeviceRecovery(getBooleanAttribute(parser, "SupportsBleDeviceRecovery", false));
        output.setIsAudioOnly(getBooleanAttribute(parser, "IsAudioOnly", false));
        // The direct stream's endpoint parts and credentials, and the camera's state flags; online,
        // active and enabled default to true when absent.
        output.setIpAddress(parser.getAttributeValue(null, "IpAddress"));
        output.setHost(parser.getAttributeValue(null, "Host"));
        output.setRtspPath(parser.getAttributeValue(null, "RtspPath"));
        output.setRtspQuery(parser.getAttributeValue(null, "RtspQuery"));
        output.setUpstreamAudioPath(parser.getAttributeValue(null, "UpstreamAudioPath"));
        output.setUpstreamAudioQuery(parser.getAttributeValue(null, "UpstreamAudioQuery"));
        output.setUsername(parser.getAttributeValue(null, "Username"));
        output.setPassword(parser.getAttributeValue(null, "Password"));
        output.setSerialNumber(parser.getAttributeValue(null, "SerialNumber"));
        // Frame rate defaults to 0 and maximum zoom to 5. The zoom is read as a double and
        // narrowed to float for its setter.
        output.setFrameRate(getBoxedDouble(parser, "FrameRate", 0d));
        output.setMaxZoom(getBoxedDouble(parser, "MaxZoom", 5d).floatValue());
        output.setOnline(getBooleanAttribute(parser, "IsOnline", true));
        output.setActive(getBooleanAttribute(parser, "IsActive", true));
        output.setEnabled(getBooleanAttribute(parser, "IsEnabled", true));
        // Recording, motion detection, snapshot and stream state default to false when absent.
        output.setRecording(getBooleanAttribute(parser, "IsRecording", false));
        output.setRecordingEnabled(getBooleanAttribute(parser, "IsRecordingEnabled", false));
        output.setMotionDetectionEnabled(getBooleanAttribute(parser, "IsMotionDetectionEnabled", false));
        output.setSnapshotCapable(getBooleanAttribute(parser, "SupportsSnapshot", false));
        output.setStreamActive(getBooleanAttribute(parser, "IsStreamActive", false));
        output.setFullDuplex(getBooleanAttribute(parser, "SupportsFullDuplexAudio", false));
        output.setHighResolution(getBooleanAttribute(parser, "HasHighResolution", false));
        output.setCloudConnected(getBooleanAttribute(parser, "IsCloudConnected", false));
        output.setResolutionSetting(getBooleanAttribute(parser, "SupportsResolutionSetting", false));
        output.setShared(getBooleanAttribute(parser, "IsShared", false));
        // Stream URLs and the token expiry are kept as raw strings and stay null when absent. The
        // expiry text is not parsed into a time here.
        output.setMjpegStreamUrl(parser.getAttributeValue(null, "MjpegStreamUrl"));
        output.setLocalStreamUrl(parser.getAttributeValue(null, "LocalStreamUrl"));
        output.setSquareAspectRatio(getBooleanAttribute(parser, "HasSquareAspectRatio", false));
        output.setCameraSessionTokenExpirationTimeUtc(parser.getAttributeValue(null, "CameraSessionTokenExpirationTimeUtc"));
    }
}

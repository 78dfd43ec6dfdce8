/*
 * Builds a polling web-service request that mutes some zones and unmutes others on one audio
 * controller. The constructor keeps copies of both id lists for the getters and encodes the
 * controller id and lists as parameters; parseXml passes the reply to
 * MuteAudioZonesResponseParser.
 */
package app.audio.request;

import com.lorvirio.alarmmobile.model.audio.webservice.response.MuteAudioZonesResponse;

import app.audio.parse.MuteAudioZonesResponseParser;
import app.util4.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MuteAudioZonesRequest extends PollingRequest<MuteAudioZonesResponse> {

    private int controllerDeviceId;
    private HashSet<Integer> zoneIdsToMute;
    private HashSet<Integer> zoneIdsToUnmute;

    public MuteAudioZonesRequest(int messageId, int controllerDeviceId, ArrayList<Integer> zoneDeviceIdsToMute, ArrayList<Integer> zoneDeviceIdsToUnmute, boolean bypassPollCreationCheck) {
        super(messageId, bypassPollCreationCheck);

        // Parameters
        this.controllerDeviceId = controllerDeviceId;
        this.zoneIdsToMute = new HashSet<>();
        this.zoneIdsToUnmute = new HashSet<>();
        // Copying into HashSets removes duplicates and detaches the getters from the caller's
        // lists; a null list throws NullPointerException in addAll.
        this.zoneIdsToMute.addAll(zoneDeviceIdsToMute);
        this.zoneIdsToUnmute.addAll(zoneDeviceIdsToUnmute);

        // Add Parameters to the request
        addParameter("ControllerDeviceId", Integer.toString(controllerDeviceId));
        // Joined from the original lists rather than the sets, so an id repeated by the caller is
        // sent repeated, and an id placed in both lists reaches the server in both.
        addParameter("ZoneDeviceIdsToMute", StringUtils.joinIntegers(zoneDeviceIdsToMute));
        addParameter("ZoneDeviceIdsToUnmute", StringUtils.joinIntegers(zoneDeviceIdsToUnmute));
    }

    @Override
    protected String getActionName() {
        return "MuteAudioZones";
    }

    @Override
    protected MuteAudioZonesResponse parseXml(XmlPullParser xpp) throws IOException, XmlPullParserException {
        MuteAudioZonesResponseParser parser = new MuteAudioZonesResponseParser();
        return parser.parse(xpp);
    }

    public int getControllerDeviceId() {
        return controllerDeviceId;
    }

    public HashSet<Integer> getZoneIdsToMute() {
        return zoneIdsToMute;
    }

    public HashSet<Integer> getZoneIdsToUnmute() {
        return zoneIdsToUnmute;
    }
}

/*
 * Builds a polling web-service request that tells one audio controller to play a remote source on
 * some zones and turn others off. The constructor keeps the inputs for later reading through the
 * getters and encodes them as request parameters; parseXml hands the reply to
 * ChangeAudioSourceResponseParser.
 */
package app.audio.request;

import com.lorvirio.alarmmobile.model.audio.webservice.response.ChangeAudioSourceResponse;

import app.audio.parse.ChangeAudioSourceResponseParser;
import app.util4.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ChangeAudioSourceRequest extends PollingRequest<ChangeAudioSourceResponse> {

    private int controllerDeviceId;
    private String remoteSourceId;
    private HashSet<Integer> zoneIdsToPlay;
    private HashSet<Integer> zoneIdsToTurnOff;

    public ChangeAudioSourceRequest(int messageId, int controllerDeviceId, String remoteSourceId, ArrayList<Integer> zoneDeviceIdsToPlay, ArrayList<Integer> zoneDeviceIdsToTurnOff, boolean bypassPollCreationCheck) {
        super(messageId, bypassPollCreationCheck);

        // Save incoming data to members
        this.controllerDeviceId = controllerDeviceId;
        this.remoteSourceId = remoteSourceId;
        // The zone lists are copied into fresh HashSets, so later changes to the caller's lists
        // don't reach the getters, duplicates collapse and order is lost; a null list throws
        // NullPointerException in addAll.
        this.zoneIdsToPlay = new HashSet<>();
        this.zoneIdsToTurnOff = new HashSet<>();
        this.zoneIdsToPlay.addAll(zoneDeviceIdsToPlay);
        this.zoneIdsToTurnOff.addAll(zoneDeviceIdsToTurnOff);

        // Add in parameters
        addParameter("ControllerDeviceId", Integer.toString(controllerDeviceId));
        addParameter("RemoteSourceId", remoteSourceId);
        // These parameters are joined from the original lists, not the sets, so the server gets
        // the ids as the caller passed them, duplicates included.
        addParameter("ZoneDeviceIdsToPlay", StringUtils.joinIntegers(zoneDeviceIdsToPlay));
        addParameter("ZoneDeviceIdsToTurnOff", StringUtils.joinIntegers(zoneDeviceIdsToTurnOff));
    }

    @Override
    protected String getActionName() {
        return "ChangeAudioSource";
    }

    @Override
    protected ChangeAudioSourceResponse parseXml(XmlPullParser xpp) throws IOException, XmlPullParserException {
        ChangeAudioSourceResponseParser parser = new ChangeAudioSourceResponseParser();
        return parser.parse(xpp);
    }

    public int getControllerDeviceId() {
        return controllerDeviceId;
    }

    public String getRemoteSourceId() {
        return remoteSourceId;
    }

    public HashSet<Integer> getZoneIdsToPlay() {
        return zoneIdsToPlay;
    }

    public HashSet<Integer> getZoneIdsToTurnOff() {
        return zoneIdsToTurnOff;
    }
}

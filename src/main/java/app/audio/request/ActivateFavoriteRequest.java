package app.audio.request;

import com.lorvirio.alarmmobile.model.audio.webservice.response.ActivateFavoriteResponse;

import app.audio.parse.ActivateFavoriteResponseParser;
import app.util4.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Request to activate a favorite on a specified Zone device
 */
public class ActivateFavoriteRequest extends PollingRequest<ActivateFavoriteResponse> {

    private int controllerDeviceId;
    private int zoneDeviceId;
    private String remoteFavoriteId;
    private boolean playOnCurrentZone;

    /**
     * The list of zones to activate, passed to the web service.
     */
    private HashSet<Integer> zoneIdsToActivate;

    /**
     * Constructs the request object and adds parameters.
     *
     * @param messageId            Identifier for the request.
     * @param controllerDeviceId   Identifies the controller which will receive the activate favorite request.
     * @param zoneDeviceId         The zone to which the favorite will be activated.
     * @param remoteFavoriteId     The ID of the favorite to be activated.
     * @param playOnCurrentZone    Boolean indicating if favorite should be played on the current zone.
     *
     * @param zoneDeviceIdToActivate    The list of zones that should be activated.
     */
    public ActivateFavoriteRequest(int messageId, int controllerDeviceId, int zoneDeviceId, String remoteFavoriteId, boolean playOnCurrentZone, ArrayList<Integer> zoneDeviceIdToActivate, boolean bypassPollCreationCheck) {
        // zoneDeviceIdToActivate must not be null, since addAll throws NullPointerException on
        // null.
        super(messageId, bypassPollCreationCheck);

        // Save incoming data to members
        this.controllerDeviceId = controllerDeviceId;
        this.zoneDeviceId = zoneDeviceId;
        this.remoteFavoriteId = remoteFavoriteId;
        this.playOnCurrentZone = playOnCurrentZone;
        // The stored set drops duplicates and order for getZoneIdsToActivate, but the
        // ZoneDeviceIdsToActivate parameter is joined from the original list, so the request still
        // sends duplicates in their original order.
        zoneIdsToActivate = new HashSet<>();
        zoneIdsToActivate.addAll(zoneDeviceIdToActivate);

        // Add in parameters
        addParameter("ControllerDeviceId", Integer.toString(controllerDeviceId));
        addParameter("ZoneDeviceId", Integer.toString(zoneDeviceId));
        // remoteFavoriteId is sent exactly as given, with no null or empty check.
        addParameter("RemoteFavoriteId", remoteFavoriteId);
        addParameter("PlayOnCurrentZone", Boolean.toString(playOnCurrentZone));
        addParameter("ZoneDeviceIdsToActivate", StringUtils.joinIntegers(zoneDeviceIdToActivate));
    }

    @Override
    protected String getActionName() {
        return "ActivateFavorite";
    }

    @Override
    protected ActivateFavoriteResponse parseXml(XmlPullParser xpp) throws IOException, XmlPullParserException {
        ActivateFavoriteResponseParser activateFavoriteResponseParser = new ActivateFavoriteResponseParser();
        return activateFavoriteResponseParser.parse(xpp);
    }

    public int getControllerDeviceId() {
        return controllerDeviceId;
    }

    public boolean isPlayOnCurrentZone() {
        return playOnCurrentZone;
    }

    public String getRemoteFavoriteId() {
        return remoteFavoriteId;
    }

    public int getZoneDeviceId() {
        return zoneDeviceId;
    }

    /**
     * Returns the field itself; changing it does not change the parameters, which were fixed in
     * the constructor.
     */
    public HashSet<Integer> getZoneIdsToActivate() {
        return zoneIdsToActivate;
    }
}

/*
 * Builds a polling web-service request that sets one play state for several remote sources on a
 * single audio controller. The constructor copies the source ids into a HashSet for the getters,
 * encodes controller id, ids and state as parameters, and parseXml passes the reply to
 * ChangeSourcePlayStateResponseParser.
 */
package app.audio.request;

import com.lorvirio.alarmmobile.model.audio.businessobject.SourcePlayStateEnum;
import com.lorvirio.alarmmobile.model.audio.webservice.response.ChangeSourcePlayStateResponse;

import app.audio.parse.ChangeSourcePlayStateResponseParser;
import app.util4.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ChangeSourcePlayStateRequest extends PollingRequest<ChangeSourcePlayStateResponse> {

    private int controllerDeviceId;
    private HashSet<String> remoteSourceIds;
    private SourcePlayStateEnum sourcePlayState;

    public ChangeSourcePlayStateRequest(int messageId, int controllerDeviceId, ArrayList<String> remoteSourceIds, SourcePlayStateEnum sourcePlayState, boolean bypassPollCreationCheck) {
        super(messageId, bypassPollCreationCheck);

        // Parameters
        this.controllerDeviceId = controllerDeviceId;
        this.sourcePlayState = sourcePlayState;
        this.remoteSourceIds = new HashSet<>();
        // The set drops duplicate ids and is detached from the caller's list, while the parameter
        // below is joined from the list itself.
        this.remoteSourceIds.addAll(remoteSourceIds);

        // Add Parameters to the request
        addParameter("ControllerDeviceId", Integer.toString(controllerDeviceId));
        addParameter("RemoteSourceIds", StringUtils.joinStrings(remoteSourceIds));
        // The state value goes through a byte cast before Byte.toString, so the parameter is its
        // signed 8-bit decimal form: 2 gives "2", 200 would give "-56"; a null state throws
        // NullPointerException here.
        addParameter("SourcePlayState", Byte.toString((byte) sourcePlayState.getValue()));
    }

    @Override
    protected String getActionName() {
        return "ChangeSourcePlayState";
    }

    @Override
    protected ChangeSourcePlayStateResponse parseXml(XmlPullParser xpp) throws IOException, XmlPullParserException {
        ChangeSourcePlayStateResponseParser parser = new ChangeSourcePlayStateResponseParser();
        return parser.parse(xpp);
    }

    public int getControllerDeviceId() {
        return controllerDeviceId;
    }

    public HashSet<String> getRemoteSourceIds() {
        return remoteSourceIds;
    }

    public SourcePlayStateEnum getPlayState() {
        return sourcePlayState;
    }
}

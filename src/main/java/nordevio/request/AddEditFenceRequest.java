/*
 * Builds a session request for the AddEditFence action, sending the fence id, name, centre
 * coordinates and inside radius as string parameters. It turns the XML reply into an
 * AddEditFenceResponse through AddEditFenceParser.
 */
package nordevio.request;

import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.AddEditFenceResponse;

import java.io.IOException;

import app.nordevio.xml.AddEditFenceParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AddEditFenceRequest extends BaseSessionRequest<AddEditFenceResponse> {
    public AddEditFenceRequest(int requestId, long fenceId, String fenceName, double centerLatitude, double centerLongitude, int insideRadius) {
        super(requestId);

        addParameter("FenceId", Long.toString(fenceId));
        addParameter("FenceName", fenceName);
        // Double.toString gives the shortest decimal that round-trips, e.g. 45.5 becomes "45.5",
        // while values below 0.001 switch to exponent form such as "1.0E-4".
        addParameter("CenterLatitude", Double.toString(centerLatitude));
        addParameter("CenterLongitude", Double.toString(centerLongitude));
        addParameter("InsideRadius", Integer.toString(insideRadius));
    }

    @Override
    protected String getActionName() {
        return "AddEditFence";
    }

    @Override
    protected AddEditFenceResponse parseXml(XmlPullParser pullParser) throws IOException, XmlPullParserException {
        // A fresh parser for each reply, so no parse state carries over between responses.
        AddEditFenceParser parser = new AddEditFenceParser();

        return parser.parseRoot(pullParser);
    }
}

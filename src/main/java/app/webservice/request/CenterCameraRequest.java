/*
 * Asks the server to center a camera on a point: the constructor sends the camera's MAC address
 * and the x and y coordinates as text parameters, and parseXml hands the reply to a new
 * CenterCameraResponseParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.CenterCameraResponse;

import java.io.IOException;

import app.webservice.parser.CenterCameraResponseParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CenterCameraRequest extends BaseSessionRequest<CenterCameraResponse> {
    public CenterCameraRequest(int inclusionGroup, String macId, int xCoordinate, int yCoordinate) {
        super(inclusionGroup);

        addParameter("MacAddress", macId);
        // Coordinates go out as plain decimal strings from Integer.toString, so 120 and -5 become
        // "120" and "-5"; no range is checked here.
        addParameter("XCoordinate", Integer.toString(xCoordinate));
        addParameter("YCoordinate", Integer.toString(yCoordinate));
    }

    @Override
    protected String getActionName() {
        return "CenterCamera";
    }

    @Override
    protected CenterCameraResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        CenterCameraResponseParser responseParser = new CenterCameraResponseParser();
        return responseParser.parseRoot(parser);
    }
}

/*
 * Builds a session-bound web-service request for the "GetAllTrips" action for one device, sending
 * its id as the "DeviceId" parameter and turning the XML reply into a GetAllTripsResponse with a
 * GetAllTripsResponseParser.
 */
package app.cars.webservice;

import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetAllTripsResponse;

import app.cars.parser.GetAllTripsResponseParser;

import teldezo.request.BaseSessionRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetAllTripsRequest extends BaseSessionRequest<GetAllTripsResponse> {
    public GetAllTripsRequest(int viewId, int deviceId) {
        super(viewId);
        // The id is sent as a decimal string, so device 42 becomes "42".
        addParameter("DeviceId", Integer.toString(deviceId));
    }

    @Override
    protected String getActionName() {
        return "GetAllTrips";
    }

    @Override
    protected GetAllTripsResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new GetAllTripsResponseParser().parse(parser);
    }
}

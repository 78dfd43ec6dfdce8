/*
 * Builds a session-bound request for the "GetTripRoute" action for one trip and parses the XML
 * reply into a GetTripRouteResponse.
 */
package app.cars.webservice;

import com.lorvirio.alarmmobile.android.feature.cars.webservice.request.GetTripRouteResponse;

import app.cars.parser.GetTripRouteResponseParser;

import teldezo.request.BaseSessionRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetTripRouteRequest extends BaseSessionRequest<GetTripRouteResponse> {
    public GetTripRouteRequest(int viewId, long tripId) {
        super(viewId);
        // The trip id is a long written with Long.toString, so an id beyond the int range, such as
        // 5000000000, is sent whole as "5000000000".
        addParameter("TripId", Long.toString(tripId));
    }

    @Override
    protected String getActionName() {
        return "GetTripRoute";
    }

    @Override
    protected GetTripRouteResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new GetTripRouteResponseParser().parse(parser);
    }
}

/*
 * Builds a session-bound request for the "GetCarsList" action that adds no parameters of its own
 * and turns the XML reply into a GetCarsListResponse, creating a new parser for each reply.
 */
package app.cars.webservice;

import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetCarsListResponse;

import app.cars.parser.GetCarsListResponseParser;

import teldezo.request.BaseSessionRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetCarsListRequest extends BaseSessionRequest<GetCarsListResponse> {
    public GetCarsListRequest(boolean bypassCache, int viewId, boolean suppressErrorMessage) {
        // The cache-bypass and error-suppression flags go unchanged to the base request
        // constructor.
        super(viewId, bypassCache, suppressErrorMessage);
    }

    @Override
    protected String getActionName() {
        return "GetCarsList";
    }

    @Override
    protected GetCarsListResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new GetCarsListResponseParser().parse(parser);
    }
}

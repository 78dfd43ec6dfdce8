/*
 * Builds a session-bound request for the "LocateCar" action for one device, sending its id as
 * "DeviceId" and parsing the XML reply into a LocateCarResponse.
 */
package app.cars.webservice;

import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.LocateCarResponse;

import app.cars.parser.LocateCarResponseParser;

import teldezo.request.BaseSessionRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LocateCarRequest extends BaseSessionRequest<LocateCarResponse> {
    public LocateCarRequest(int viewId, int deviceId) {
        super(viewId);
        addParameter("DeviceId", Integer.toString(deviceId));
    }

    @Override
    protected String getActionName() {
        return "LocateCar";
    }

    @Override
    protected LocateCarResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        // A new parser instance is created for each reply, instead of one being kept on the
        // request.
        return new LocateCarResponseParser().parse(parser);
    }
}

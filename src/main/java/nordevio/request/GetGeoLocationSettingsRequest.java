/*
 * Session request for the GetGeoLocationSettings action that adds no parameters of its own;
 * GeoLocationSettingsParser reads the XML reply into a GetGeoLocationSettingsResponse.
 */
package nordevio.request;

import com.lorvirio.alarmmobile.model.nordevio.webservice.GetGeoLocationSettingsResponse;

import java.io.IOException;

import app.nordevio.xml.GeoLocationSettingsParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetGeoLocationSettingsRequest extends BaseSessionRequest<GetGeoLocationSettingsResponse> {
    public GetGeoLocationSettingsRequest(int requestId) {
        super(requestId);
    }

    @Override
    protected String getActionName() {
        return "GetGeoLocationSettings";
    }

    @Override
    protected GetGeoLocationSettingsResponse parseXml(XmlPullParser pullParser) throws IOException, XmlPullParserException {
        // A new parser for each reply, so separate responses never share parse state.
        GeoLocationSettingsParser parser = new GeoLocationSettingsParser();

        return parser.parseRoot(pullParser);
    }
}

/*
 * Requests the list of power meters; it adds no parameters beyond those of its base class, and
 * parseXml returns what a new PowerMeterListParser builds from the reply.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.GetPowerMeterListResponse;

import java.io.IOException;

import app.webservice.parser.PowerMeterListParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetPowerMeterListRequest extends BaseSessionRequest<GetPowerMeterListResponse> {
    public GetPowerMeterListRequest(int inclusionGroup) {
        // Only the inclusion group is passed on.
        super(inclusionGroup);
    }

    @Override
    protected String getActionName() {
        return "GetPowerMeterList";
    }

    @Override
    protected GetPowerMeterListResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        PowerMeterListParser responseParser = new PowerMeterListParser();
        return responseParser.parseRoot(parser);
    }
}

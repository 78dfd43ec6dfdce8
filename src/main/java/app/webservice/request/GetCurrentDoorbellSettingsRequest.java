/*
 * Reads a doorbell's current settings with "GetCurrentDoorbellSettings". It adds "DeviceId" itself
 * rather than extending DeviceRequest, which sends the same parameter in the same form.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.GetCurrentDoorbellSettingsResponse;

import java.io.IOException;

import app.webservice.parser.GetCurrentDoorbellSettingsParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetCurrentDoorbellSettingsRequest extends BaseSessionRequest<GetCurrentDoorbellSettingsResponse>
{
    public GetCurrentDoorbellSettingsRequest(int requestId, int deviceId)
    {
        super(requestId);
        // The id is sent as decimal text; for example, device 42 is sent as "42".
        addParameter("DeviceId", String.valueOf(deviceId));
    }

    @Override
    protected String getActionName() {
        return "GetCurrentDoorbellSettings";
    }

    @Override
    protected GetCurrentDoorbellSettingsResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new GetCurrentDoorbellSettingsParser().parseRoot(parser);
    }
}

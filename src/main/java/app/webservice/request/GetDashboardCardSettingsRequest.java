/*
 * Fetches the dashboard card settings with "GetDashboardCardSettings". It adds no parameters
 * beyond those of BaseSessionRequest and parses the reply with
 * GetDashboardCardSettingsResponseParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse;

import java.io.IOException;

import app.webservice.parser.GetDashboardCardSettingsResponseParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetDashboardCardSettingsRequest extends BaseSessionRequest<GetDashboardCardSettingsResponse>
{
    public GetDashboardCardSettingsRequest(int requestId) {
        super(requestId);
    }

    @Override
    protected String getActionName() {
        return "GetDashboardCardSettings";
    }

    @Override
    protected GetDashboardCardSettingsResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // A new parser for each reply keeps parse state separate between calls.
        return new GetDashboardCardSettingsResponseParser().parseRoot(parser);
    }
}

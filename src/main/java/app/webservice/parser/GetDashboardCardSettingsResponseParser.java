/*
 * Reads a "gdcsr" response. The "dclio" child becomes the list of dashboard card settings, and
 * every other child is left to ResponseParser.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse;

import parsers.ResponseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetDashboardCardSettingsResponseParser extends ResponseParser<GetDashboardCardSettingsResponse>
{
    @Override
    protected GetDashboardCardSettingsResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        GetDashboardCardSettingsResponse response = new GetDashboardCardSettingsResponse();

        parseResponse("gdcsr", response, parser);

        return response;
    }

    @Override
    protected void parseChild(String tagName,
                              GetDashboardCardSettingsResponse response,
                              XmlPullParser parser) throws IOException, XmlPullParserException
    {
        switch(tagName)
        {
            case "dclio":
                // DeviceCardListParser collects the "dcli" items inside "dclio", each one parsed
                // by FlagSettingsParser.
                response.setDashboardCardSettingsList(new DeviceCardListParser().parseList(parser));
                break;
            default:
                // Delegating the default case keeps the common children that the base class reads.
                super.parseChild(tagName, response, parser);
                break;
        }
    }
}

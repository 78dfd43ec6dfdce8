/*
 * Reads an "sdcsr" response. The "dclio" child becomes the stored card settings list, and other
 * children are left to ResponseParser.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.SetDashboardCardSettingsResponse;

import parsers.ResponseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SetDashboardCardSettingsResponseParser extends ResponseParser<SetDashboardCardSettingsResponse>
{
    @Override
    protected SetDashboardCardSettingsResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        SetDashboardCardSettingsResponse response = new SetDashboardCardSettingsResponse();

        parseResponse("sdcsr", response, parser);

        return response;
    }

    @Override
    protected void parseChild(String tagName,
                              SetDashboardCardSettingsResponse response,
                              XmlPullParser parser) throws IOException, XmlPullParserException
    {
        switch(tagName)
        {
            case "dclio":
                // This uses the same DeviceCardListParser as the get response, so both replies
                // share the "dcli" item format.
                response.setCardSettings(new DeviceCardListParser().parseList(parser));
                break;
            default:
                // The default case keeps the base class handling for the common children.
                super.parseChild(tagName, response, parser);
                break;
        }
    }
}

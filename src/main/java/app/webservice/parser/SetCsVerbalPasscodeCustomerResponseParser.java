/*
 * Reads a "uvpr" response for setting the central station verbal passcode. All field and child
 * handling is left to BaseCentralStationParser.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.SetCSVerbalPasscodeCustomerResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SetCsVerbalPasscodeCustomerResponseParser extends BaseCentralStationParser<SetCSVerbalPasscodeCustomerResponse>
{
    @Override
    protected SetCSVerbalPasscodeCustomerResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        SetCSVerbalPasscodeCustomerResponse response = new SetCSVerbalPasscodeCustomerResponse();

        // The tag string is the expected root element, so it has to match what the server sends.
        parseResponse("uvpr", response, parser);

        return response;
    }
}

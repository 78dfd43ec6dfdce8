/*
 * Parses a "gdlr" response into GetDigitalLockerResponse. It reads only the shared ResponseParser
 * attributes from the root and turns a "dlil" child into the digital locker list.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetDigitalLockerResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class GetDigitalLockerParser extends ResponseParser<GetDigitalLockerResponse>
{
    @Override
    protected GetDigitalLockerResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        GetDigitalLockerResponse response = new GetDigitalLockerResponse();
        parseResponse("gdlr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(GetDigitalLockerResponse response, XmlPullParser parser)
    {
        // The override adds no fields of its own and only forwards to ResponseParser.
        super.parseCommonResponseFields(response, parser);
    }

    @Override
    protected void parseChild(String name, GetDigitalLockerResponse response, XmlPullParser parser) throws IOException, XmlPullParserException
    {
        switch(name)
        {
            case "dlil":
                // A new DigitalLockerItemParser2 reads the whole "dlil" list, and other names go
                // to the base parseChild.
                response.setDigitalLockers(new DigitalLockerItemParser2().parseList(parser));
                break;
            default:
                super.parseChild(name, response, parser);
        }
    }
}

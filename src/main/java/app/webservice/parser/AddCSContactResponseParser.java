package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.AddCSContactResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the "acscr" response. The base central-station fields are read first, then the contact.
 */
public class AddCSContactResponseParser extends BaseCentralStationParser<AddCSContactResponse> {

    /***
     * Creates a new instance of the response from the xml structure
     * @param xmlParser - The parser instance
     * @return The populated response instance.
     * @throws IOException
     * @throws XmlPullParserException
     */
    @Override
    protected AddCSContactResponse parseElement(XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        AddCSContactResponse response = new AddCSContactResponse();

        parseResponse("acscr", response, xmlParser);

        return response;
    }

    @Override
    protected void parseCommonResponseFields(AddCSContactResponse response, XmlPullParser xmlParser) {
        super.parseCommonResponseFields(response, xmlParser);
        // The contact is kept as text, so its fallback is the string "-1", not the number.
        response.setContact(getStringAttributeDefault(xmlParser, "c", "-1"));
    }

}

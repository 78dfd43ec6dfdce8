/*
 * Parses the response rooted at "ucslphr" through parseNamedElement. Attributes and children are
 * handled entirely by BaseCentralStationParser, because only parseElement is overridden.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.SetCSLocationPhoneNumberResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SetCSLocationPhoneNumberResponseParser extends BaseCentralStationParser<SetCSLocationPhoneNumberResponse> {
    @Override
    protected SetCSLocationPhoneNumberResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        SetCSLocationPhoneNumberResponse response = new SetCSLocationPhoneNumberResponse();
        parseNamedElement("ucslphr", response, parser);
        return response;
    }
}

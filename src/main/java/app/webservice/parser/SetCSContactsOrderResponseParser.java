/*
 * Parses the "scscor" response through parseNamedElement. Every attribute and child is left to
 * BaseCentralStationParser, since only parseElement is overridden.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.SetCSContactsOrderResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SetCSContactsOrderResponseParser extends BaseCentralStationParser<SetCSContactsOrderResponse> {
    @Override
    protected SetCSContactsOrderResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        SetCSContactsOrderResponse response = new SetCSContactsOrderResponse();
        parseNamedElement("scscor", response, parser);
        return response;
    }
}

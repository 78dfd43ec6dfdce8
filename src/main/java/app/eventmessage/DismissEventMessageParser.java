/*
 * Parses the dismiss reply by creating an empty DismissEventMessageResponse, having the inherited
 * parseResponse fill it from the element named "demor", and returning it.
 */
package app.eventmessage;

import com.lorvirio.alarmmobile.android.feature.eventmessage.webservice.DismissEventMessageResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class DismissEventMessageParser extends ResponseParser<DismissEventMessageResponse> {
    @Override
    protected DismissEventMessageResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {

        DismissEventMessageResponse response = new DismissEventMessageResponse();

        parseResponse("demor", response, parser);

        return response;
    }
}

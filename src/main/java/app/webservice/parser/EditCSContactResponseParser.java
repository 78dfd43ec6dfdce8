/*
 * Parses the "ecscr" response. parseNamedElement drives the walk, and BaseCentralStationParser
 * reads the common attributes.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.EditCSContactResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class EditCSContactResponseParser extends BaseCentralStationParser<EditCSContactResponse> {
    @Override
    protected EditCSContactResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        EditCSContactResponse response = new EditCSContactResponse();
        parseNamedElement("ecscr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(final EditCSContactResponse response, final XmlPullParser parser) {
        // Adds nothing after the parent call, so the response has only the base central station
        // fields.
        super.parseCommonResponseFields(response, parser);
    }
}

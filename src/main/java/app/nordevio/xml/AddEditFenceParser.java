/*
 * Parses an add-or-edit-fence reply. It creates an empty AddEditFenceResponse and lets the
 * inherited parseResponse fill it from the element named "aefr". It also reads two extra
 * attributes when the common fields are parsed.
 */
package app.nordevio.xml;

import parsers.ResponseParser;

import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.AddEditFenceResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AddEditFenceParser extends ResponseParser<AddEditFenceResponse> {

    @Override
    protected AddEditFenceResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {

        AddEditFenceResponse response = new AddEditFenceResponse();
        parseResponse("aefr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(AddEditFenceResponse response, XmlPullParser parser) {
        super.parseCommonResponseFields(response, parser);
        // Boolean.parseBoolean returns false for an absent (null) attribute or for any text other
        // than "true", ignoring case.
        response.setDidSeamlesslyLogin(Boolean.parseBoolean(parser.getAttributeValue(null, "s")));

        // Stored as it is. getAttributeValue returns null when the "em" attribute is absent.
        String urlToken = parser.getAttributeValue(null, "em");
        response.setUrlToken(urlToken);
    }
}

/*
 * Parses the "cdnr" response. parseNamedElement drives the walk, parseCommonResponseFields adds
 * three boolean flags to the base response fields, and parseChild passes every child tag to the
 * base class, because its switch has only a default branch.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.CreateDefaultNotificationResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class CreateDefaultNotificationResponseParser extends ResponseParser<CreateDefaultNotificationResponse> {
    @Override
    protected CreateDefaultNotificationResponse parseElement(final XmlPullParser parser) throws IOException, XmlPullParserException {
        CreateDefaultNotificationResponse response = new CreateDefaultNotificationResponse();
        parseNamedElement("cdnr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(final CreateDefaultNotificationResponse response, final XmlPullParser parser) {
        super.parseCommonResponseFields(response, parser);
        // Each flag uses false as the default when its attribute is absent, and
        // Boolean.parseBoolean turns the helper's result into the stored flag.
        response.setDidSeamlesslyLogin(Boolean.parseBoolean(getBooleanAttribute(parser, null, "s", false)));
        response.setPushSmsEnabled(Boolean.parseBoolean(getBooleanAttribute(parser, null, "pse", false)));
        response.setPushPhoneEnabled(Boolean.parseBoolean(getBooleanAttribute(parser, null, "psp", false)));
    }

    @Override
    protected void parseChild(String name, CreateDefaultNotificationResponse response, XmlPullParser parser) throws IOException, XmlPullParserException {
        // Child tags for this response can be added as cases here. Any tag left unmatched must
        // still reach super.parseChild so the base class sees it.
        switch (name) {
            default:
                super.parseChild(name, response, parser);
                break;
        }
    }
}

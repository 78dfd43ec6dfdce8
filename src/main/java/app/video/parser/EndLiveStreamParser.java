/*
 * Parses an end-live-stream reply into an EndLiveStreamResponse. parseElement creates the response
 * and has the base ResponseParser read it under the "elsr" tag. The parseCommonResponseFields
 * override adds two attributes on top of the base common fields.
 */
package app.video.parser;

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.EndLiveStreamResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class EndLiveStreamParser extends ResponseParser<EndLiveStreamResponse>{

    @Override
    protected EndLiveStreamResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        final EndLiveStreamResponse response = new EndLiveStreamResponse();
        parseResponse("elsr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(EndLiveStreamResponse response, XmlPullParser parser) {
        super.parseCommonResponseFields(response, parser);
        // Missing attributes fall back to false and an empty message.
        response.setSucceeded(getBooleanAttribute(parser, "he", false));
        response.setMessage(getStringAttributeDefault(parser, "e", ""));
    }
}

/*
 * Parses a change-source reply by creating an empty ChangeAudioSourceResponse and letting the
 * shared parseResponse fill it from the element tagged "casr".
 */
package app.audio.parse;

import com.lorvirio.alarmmobile.model.audio.webservice.response.ChangeAudioSourceResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class ChangeAudioSourceResponseParser extends ResponseParser<ChangeAudioSourceResponse> {

    @Override
    protected ChangeAudioSourceResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        ChangeAudioSourceResponse response = new ChangeAudioSourceResponse();
        parseResponse("casr", response, parser);
        return response;
    }
}

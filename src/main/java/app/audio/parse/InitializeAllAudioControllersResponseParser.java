/*
 * Parses an initialize-all-controllers reply by creating an empty
 * InitializeAllAudioControllersResponse and letting the shared parseResponse fill it from the
 * element tagged "iaacr".
 */
package app.audio.parse;

import com.lorvirio.alarmmobile.model.audio.webservice.response.InitializeAllAudioControllersResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class InitializeAllAudioControllersResponseParser extends ResponseParser<InitializeAllAudioControllersResponse> {

    @Override
    protected InitializeAllAudioControllersResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        InitializeAllAudioControllersResponse response = new InitializeAllAudioControllersResponse();
        parseResponse("iaacr", response, parser);
        return response;
    }
}

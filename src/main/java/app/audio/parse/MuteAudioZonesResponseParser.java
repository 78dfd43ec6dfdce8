/*
 * Parses a mute-zones reply by creating an empty MuteAudioZonesResponse and letting the shared
 * parseResponse fill it from the element tagged "mazr".
 */
package app.audio.parse;

import com.lorvirio.alarmmobile.model.audio.webservice.response.MuteAudioZonesResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class MuteAudioZonesResponseParser extends ResponseParser<MuteAudioZonesResponse> {

    @Override
    protected MuteAudioZonesResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        MuteAudioZonesResponse response = new MuteAudioZonesResponse();
        parseResponse("mazr", response, parser);
        return response;
    }
}

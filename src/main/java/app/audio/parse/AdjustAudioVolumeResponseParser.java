/*
 * Parses an adjust-volume reply by creating an empty AdjustAudioVolumeResponse and letting the
 * shared parseResponse fill it from the element tagged "aavr".
 */
package app.audio.parse;

import com.lorvirio.alarmmobile.model.audio.webservice.response.AdjustAudioVolumeResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class AdjustAudioVolumeResponseParser extends ResponseParser<AdjustAudioVolumeResponse> {

    @Override
    protected AdjustAudioVolumeResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        AdjustAudioVolumeResponse response = new AdjustAudioVolumeResponse();
        parseResponse("aavr", response, parser);
        return response;
    }
}

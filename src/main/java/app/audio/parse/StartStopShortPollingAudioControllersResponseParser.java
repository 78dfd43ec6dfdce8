/*
 * Parses a start-or-stop short-polling reply by creating an empty
 * StartStopShortPollingAudioControllersResponse and letting the shared parseResponse fill it from
 * the element tagged "ssspacr".
 */
package app.audio.parse;

import com.lorvirio.alarmmobile.model.audio.webservice.response.StartStopShortPollingAudioControllersResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class StartStopShortPollingAudioControllersResponseParser extends ResponseParser<StartStopShortPollingAudioControllersResponse> {

    @Override
    protected StartStopShortPollingAudioControllersResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        StartStopShortPollingAudioControllersResponse response = new StartStopShortPollingAudioControllersResponse();
        parseResponse("ssspacr", response, parser);
        return response;
    }
}

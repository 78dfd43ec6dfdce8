/*
 * Parses a change-play-state reply by creating an empty ChangeSourcePlayStateResponse and letting
 * the shared parseResponse fill it from the element tagged "cspsr".
 */
package app.audio.parse;

import com.lorvirio.alarmmobile.model.audio.webservice.response.ChangeSourcePlayStateResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class ChangeSourcePlayStateResponseParser extends ResponseParser<ChangeSourcePlayStateResponse> {

    @Override
    protected ChangeSourcePlayStateResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        ChangeSourcePlayStateResponse response = new ChangeSourcePlayStateResponse();
        parseResponse("cspsr", response, parser);
        return response;
    }

}

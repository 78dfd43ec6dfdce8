/*
 * Parses an activate-favorite reply by creating an empty ActivateFavoriteResponse and letting the
 * shared parseResponse fill it from the element tagged "afr".
 */
package app.audio.parse;

import com.lorvirio.alarmmobile.model.audio.webservice.response.ActivateFavoriteResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class ActivateFavoriteResponseParser extends ResponseParser<ActivateFavoriteResponse> {

    @Override
    protected ActivateFavoriteResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        ActivateFavoriteResponse response = new ActivateFavoriteResponse();
        parseResponse("afr", response, parser);
        return response;
    }
}

/*
 * Parses the stats-update reply by creating an empty UpdateEventMessageStatsResponse, letting the
 * inherited parseResponse fill it from the element named "uemsr", and returning it.
 */
package app.eventmessage;

import com.lorvirio.alarmmobile.android.feature.eventmessage.webservice.UpdateEventMessageStatsResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class UpdateEventMessageStatsParser extends ResponseParser<UpdateEventMessageStatsResponse> {
    @Override
    protected UpdateEventMessageStatsResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        UpdateEventMessageStatsResponse response = new UpdateEventMessageStatsResponse();

        parseResponse("uemsr", response, parser);

        return response;
    }
}

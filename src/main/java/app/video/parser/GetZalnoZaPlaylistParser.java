/*
 * Parses a reply tagged "scpr" into a GetZalnoZaPlaylistResponse, adding playlist attributes to
 * the common fields read by the base ResponseParser.
 */
package app.video.parser;

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetZalnoZaPlaylistResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class GetZalnoZaPlaylistParser extends ResponseParser<GetZalnoZaPlaylistResponse> {

    @Override
    protected GetZalnoZaPlaylistResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        final GetZalnoZaPlaylistResponse response = new GetZalnoZaPlaylistResponse();
        parseResponse("scpr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(GetZalnoZaPlaylistResponse response, XmlPullParser parser) {
        super.parseCommonResponseFields(response, parser);
        // Each attribute is optional. Absent text gives an empty string, an absent count gives 0,
        // and an absent duration gives 0 as a boxed Long.
        response.setPlaylistId(getStringAttributeDefault(parser, "dropped", ""));
        response.setPlaylistUrl(getStringAttributeDefault(parser, "url", ""));
        response.setClipCount(getIntAttribute(parser, "sps", 0));
        response.setDuration(getBoxedLong(parser, "urltm", 0L));
    }

}

/*
 * Parses a live video stream reply tagged "lvsr" into a GetLiveVideoStreamResponse. It reuses
 * VideoStreamResponseParser for the stream fields and for its handling of the stream-list child.
 */
package app.video.parser;

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetLiveVideoStreamResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetLiveVideoStreamParser extends VideoStreamResponseParser<GetLiveVideoStreamResponse> {

    @Override
    protected GetLiveVideoStreamResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        final GetLiveVideoStreamResponse response = new GetLiveVideoStreamResponse();
        parseResponse("lvsr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(GetLiveVideoStreamResponse response, XmlPullParser parser) {
        // readStreamFields already runs the base common-field parsing, so calling it here reads
        // the common fields once and adds the live flag and stream URL.
        super.readStreamFields(response, parser);
        response.setMa(getStringAttributeDefault(parser, "ma", ""));
        // Absent attributes give 1.0 and 1 for the two numbers and empty strings for the text
        // fields.
        response.setDuav(getFloatAttribute(parser, "duav", 1.0F));
        response.setStreamId(getIntAttribute(parser, "StreamId", 1));
        response.setResolution(getStringAttributeDefault(parser, "Resolution", ""));
    }
}

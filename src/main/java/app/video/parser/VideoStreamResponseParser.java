/*
 * Shared base for video stream response parsers. readStreamFields adds the live flag and stream
 * URL to the common fields, and parseChild turns a "vsel" child into the response's stream list.
 */
package app.video.parser;

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.BaseVideoStreamResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public abstract class VideoStreamResponseParser<T extends BaseVideoStreamResponse> extends ResponseParser<T> {
    /**
     * GetLiveVideoStreamParser calls this from its parseCommonResponseFields. Absent attributes
     * give false and an empty URL.
     */
    protected void readStreamFields(T response, XmlPullParser parser) {
        super.parseCommonResponseFields(response, parser);
        response.setLive(getBooleanAttribute(parser, "he", false));
        response.setStreamUrl(getStringAttributeDefault(parser, "e", ""));
    }

    @Override
    protected void parseChild(String name, T response, XmlPullParser parser) throws IOException, XmlPullParserException {
        switch (name) {
            case "vsel":
                response.setStreams(new VideoSelectionInfoParser().parseList(parser));
                break;
            // Any other child goes to ResponseParser's own child handling.
            default:
                super.parseChild(name, response, parser);
        }
    }
}

/*
 * Parses the element rooted at "vfrwf" into a VideoFrameResponseWithoutFrame. parseNamedElement
 * walks the element, and ResponseParser supplies the common response fields.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.VideoFrameResponseWithoutFrame;
import parsers.ResponseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VideoFrameResponseParser extends ResponseParser<VideoFrameResponseWithoutFrame> {
    @Override
    protected VideoFrameResponseWithoutFrame parseElement(final XmlPullParser parser) throws IOException, XmlPullParserException {
        // A new response object is created on each call, so the parser instance keeps no state
        // from one parse to the next.
        VideoFrameResponseWithoutFrame output = new VideoFrameResponseWithoutFrame();
        parseNamedElement("vfrwf", output, parser);
        return output;
    }

    /**
     * Only delegates to ResponseParser and adds no fields of its own.
     */
    @Override
    protected void parseCommonResponseFields(VideoFrameResponseWithoutFrame response, XmlPullParser parser) {
        super.parseCommonResponseFields(response, parser);
    }
}
